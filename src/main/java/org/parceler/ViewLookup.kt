package org.parceler

import android.view.View
import android.view.ViewGroup

/**
 * View lookup of the co-browsing capture (merged by the shrinker under this name).
 */
object ViewLookup {
    /** All views under root (root included) that are instances of type. */
    @JvmStatic
    fun findAll(root: ViewGroup, type: Class<*>): List<View> {
        val found = ArrayList<View>()
        if (type.isInstance(root)) found.add(root)
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is ViewGroup) found.addAll(findAll(child, type))
            else if (type.isInstance(child)) found.add(child)
        }
        return found
    }
}
