/*
 * Cocos2d-x GL surface view whose constructor overwrites a static reference, so getInstance gives
 * null until the first view exists, and the reference is never cleared.
 */
package com.fenbetra.mbzj;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's GL view; the last one built is kept for getInstance().
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

	private static LuaGLSurfaceView mInstance = null;

	public LuaGLSurfaceView(Context context) {
		super(context);
		mInstance = this;
	}

	public static LuaGLSurfaceView getInstance() {
		return mInstance;
	}
}
