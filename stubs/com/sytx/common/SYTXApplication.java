// Stand-in for the SDK platform's Application base class (the platform itself is not rebuilt here).
package com.sytx.common;

import android.app.Application;
import android.util.Log;

public class SYTXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("SYTXApplication", "onCreate");
    }
}
