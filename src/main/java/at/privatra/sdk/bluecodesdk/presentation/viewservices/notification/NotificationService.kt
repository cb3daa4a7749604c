package at.privatra.sdk.bluecodesdk.presentation.viewservices.notification

import android.content.Context

/**
 * Posts local notifications that the web view asks for.
 */
interface NotificationService {
    fun createNotificationChannel(context: Context)
    fun scheduleNotification(context: Context, title: String, message: String)
}
