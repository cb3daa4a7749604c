package androidx.camera.core.impl.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import quarara.OverlayContainer

/**
 * A runnable the shrinker merged, built with a kind: 28 (QuararaTask, on a new co-browsing
 * overlay) puts the view group that takes the masks and the widget into the overlay.
 */
class a_2(@JvmField val kind: Int, @JvmField val a: Any, @JvmField val b: Any) : Runnable {
    override fun run() {
        val inflater = a as LayoutInflater
        val overlay = b as ViewGroup
        overlay.addView(
            OverlayContainer(inflater.context),
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
