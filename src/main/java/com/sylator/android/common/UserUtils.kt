/*
 * Makes sure a user is tagged before work that needs one. If the session's active user already has
 * an id, the consumer is told true at once. Otherwise a user built from the device visitor id and
 * three empty strings is tagged through SylatorBase.user, and the consumer is passed along.
 */
package com.sylator.android.common

import androidx.core.util.Consumer
import com.sylator.android.SylatorBase
import com.sylator.android.user.ActiveUser
import session.AppSession
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker

internal object UserUtils {
    @JvmStatic
    fun tagUserIfNeeded(callback: Consumer<Boolean>) {
        // execute only if no user has been tagged yet
        AppSession.activeUser?.id?.let {
            callback.accept(true)
        } ?: run {
            try {
                SylatorBase.user.tag(
                    ActiveUser(DeviceUtils.getDeviceVisitorId(
                        ActivityTracker.currentApplication()),"","",""),
                    callback,
                    null
                )
            } catch (e: Exception) {
                // Exceptions from the tag call are printed and swallowed, so in that case the
                // consumer may never be called.
                e.printStackTrace()
            }
        }
    }
}
