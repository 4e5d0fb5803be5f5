// Stand-in for the cocos2d-x engine's activity (the engine and its renderer are not rebuilt here):
// the GL view that onCreateView() builds is the content view, and as there is no GL thread,
// runOnGLThread runs the task at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void runOnGLThread(Runnable task) {
        Log.i("Cocos2dxActivity", "runOnGLThread");
        // Runs on the caller's thread; cocos2d-x queues it to the GL thread.
        task.run();
    }
}
