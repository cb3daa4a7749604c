/*
 * Device helpers: screen metrics read from the default display, and a per-install visitor id kept
 * in private shared preferences.
 */
package com.sylator.android.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.UUID

object DeviceUtils {

    /**
     * Relies on the deprecated WindowManager.defaultDisplay and Display.getMetrics, hence the
     * suppression. Each call fills and returns a new DisplayMetrics.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        display.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * The id is created once, stored in the "sylator" preferences under "vId", and reused after
     * that.
     */
    fun getDeviceVisitorId(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(
            SHARED_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

        // On the first call a random UUID is saved with apply(), which writes asynchronously. The
        // new value is returned directly, so this call does not depend on the write having
        // finished.
        if (!sharedPreferences.contains(PREFERENCE_VISITOR_ID)) {

            // Generate custom visitorId if needed
            val vId = UUID.randomUUID().toString()

            sharedPreferences.edit().putString(
                PREFERENCE_VISITOR_ID,
                vId
            ).apply()

            return vId
        }

        // Later calls read the stored id. The "none" default is returned only if the key is
        // missing at read time despite the contains check.
        return sharedPreferences.getString(
            PREFERENCE_VISITOR_ID,
            PREFERENCE_VISITOR_ID_DEFAULT
        )
    }

    private const val SHARED_PREFERENCES_NAME = "sylator"

    private const val PREFERENCE_VISITOR_ID = "vId"
    private const val PREFERENCE_VISITOR_ID_DEFAULT = "none"
}
