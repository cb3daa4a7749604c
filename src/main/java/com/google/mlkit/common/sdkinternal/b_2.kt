package com.google.mlkit.common.sdkinternal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.sylator.android.cobrowsing.screenObserver.IScreenGrabObserver

/**
 * A class the shrinker merged, built with a kind: 3 is a finder map layer's clusterer (ClusterTask
 * clusters by itself; the layer only checks that one is set), 4 the electronic-cash overview's
 * helper, 20 the co-browsing screen grabber, which draws the activity's window into a bitmap.
 */
class b_2(@JvmField val kind: Int) : IScreenGrabObserver {

    // Null without an activity or while its window has no size yet.
    override fun grabScreen(activity: Activity?): Bitmap? {
        val view = activity?.window?.decorView?.rootView ?: return null
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    // The grabber draws the window's views itself, so the rendering engine is not needed.
    override fun updateRenderingEngine(renderingEngine: Any?) {
    }

    companion object {
        /** The live view's default screen grabber (LiveViewController.screenGrabber). */
        @JvmField
        val b: b_2 = b_2(20)

        /** The running capture worker, if any; live view's stop checks it. */
        @JvmField
        var c_3: Any? = null
    }
}
