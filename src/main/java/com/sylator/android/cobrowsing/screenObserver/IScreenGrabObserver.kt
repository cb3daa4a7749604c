package com.sylator.android.cobrowsing.screenObserver

import android.app.Activity
import android.graphics.Bitmap

/**
 * Set through SylatorCoBrowsing and kept in QuararaManager.screenGrabObserver; grabScreen may
 * return null.
 */
interface IScreenGrabObserver {
    /**
     * Obtains a screen bitmap for the provided activity.
     *
     * @param activity The activity that requires whole screen bitmap
     * @return Whole screen bitmap for the current application, or null.
     */
    fun grabScreen(activity: Activity?): Bitmap?

    /**
     * Notifies the implementation of screen observer about a new rendering engine.
     *
     * @param renderingEngine The new rendering engine
     */
    fun updateRenderingEngine(renderingEngine: Any?)
}
