/*
 * Shows a notification five seconds after it is requested. scheduleNotification builds it with a
 * tap action that relaunches the host app, packs it into a broadcast addressed to this same class
 * and sets a wakeup alarm. When the alarm fires, onReceive unpacks the notification and posts it
 * if notification permission is granted.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.os.SystemClock
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import org.koin.core.component.inject

internal class NotificationServiceImpl :
    BroadcastReceiver(),
    NotificationService,
    KoinComponent {

    /**
     * Resolved on first read, inside createNotificationChannel.
     */
    private val providerRepositoryLazy: Lazy<ProviderRepository> = inject()

    override fun createNotificationChannel(context: Context) {
        val importance = NotificationManagerCompat.IMPORTANCE_HIGH
        val channel = NotificationChannelCompat.Builder(
            CHANNEL_ID,
            importance
        )
            .setName(providerRepositoryLazy.value.getString { it.notificationPaymentChannelName })
            .setDescription(providerRepositoryLazy.value.getString { it.notificationPaymentChannelDescription })
            .build()

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channel)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notification =
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(NOTIFICATION_EXTRA) as? Notification
            } else {
                intent.getParcelableExtra(NOTIFICATION_EXTRA, Notification::class.java)
            }
        if (notification != null) {
            // Checked at delivery time; without the grant the notification is dropped with no
            // feedback.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val notificationManager = NotificationManagerCompat.from(context)
                // Fixed id 1: each new notification replaces one still shown.
                notificationManager.notify(1, notification)
            }
        }
    }

    override fun scheduleNotification(context: Context, title: String, message: String) {
        // Re-creating an existing channel id adds no duplicate, only updates its name and
        // description.
        createNotificationChannel(context)
        val intent = Intent(context, NotificationServiceImpl::class.java)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.bcui_ic_privatra_notification)
            .setColor(0x00000000)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_MAX)

        val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val launchIntent: Intent? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Starts the app in a fresh task, clearing what that task held; without a launcher intent
        // the notification has no tap action.
        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        launchIntent?.let {
            val contentIntent = PendingIntent.getActivity(context, 0, it, pendingIntentFlags)
            builder.setContentIntent(contentIntent)
            builder.setAutoCancel(true)
        }

        val notification: Notification = builder.build()
        intent.putExtra(NOTIFICATION_EXTRA, notification)
        // Same request code and target every time, so a repeat schedule updates these extras and
        // replaces the pending alarm rather than adding one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            pendingIntentFlags
        )

        // Elapsed realtime counts through sleep: called at 100000 ms since boot, the alarm targets
        // 105000 ms, and WAKEUP wakes the device.
        val futureInMillis = SystemClock.elapsedRealtime() + 5000
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Operator form of AlarmManager.set, which the system may deliver later than requested.
        alarmManager[AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis] = pendingIntent
    }

    companion object {
        private const val CHANNEL_ID = "BCUiNotificationServiceChannel"
        private const val NOTIFICATION_EXTRA = "NOTIFICATION_EXTRA"
    }
}
