/*
 * Shows a system notification for a single push. showNotification first registers a channel whose
 * id is the package name, then builds an auto-cancelling notification with the given title and
 * body. When data is not blank, it also adds a tap action built from
 * PushNotifcationSubportalChangingActivity and a Bundle that holds data under "data". The channel
 * is registered on every call, so no setup call is needed beforehand.
 */
package at.melnemex.mbanking.services.pushAlert

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.PushNotifcationSubportalChangingActivity
import java.util.Random

class PushNotificationHelper(val context: Context) {
    fun showNotification(title: String, body: String, data: String) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

        // The builder below passes the same package-name id, which ties the notification to this
        // channel. Registering a channel that already exists with the same values does not create
        // a duplicate.
        val notificationChannel = NotificationChannel(
            context.packageName,
            context.getString(R.string.app_name),
            importance
        )
        notificationChannel.enableVibration(true)
        val notificationManager =
            context.getSystemService(
                NotificationManager::class.java
            )
        notificationManager!!.createNotificationChannel(notificationChannel)

        // On Android 8 and later, the channel's default importance decides how intrusive the
        // notification is, so setPriority(PRIORITY_HIGH) only matters on older releases.
        val notificationBuilder = NotificationCompat.Builder(context, context.packageName)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_pushnotification)

        // A random id keeps each push as its own notification instead of replacing the previous
        // one; two equal draws would replace each other. It is also the tap target's request code,
        // so that each notification keeps its own target.
        val notificationId = Random().nextInt()
        // trimToNull turns null, empty and whitespace-only data into null. For example, "  "
        // leaves the notification without a tap action, while "x" adds one.
        if (org.apache.commons.lang3.StringUtils.trimToNull(data) != null) {
            val extras = Bundle()
            extras.putString("data", data)

            // FLAG_ONE_SHOT lets the pending intent fire only once. FLAG_IMMUTABLE stops other
            // apps from changing its intent when they send it.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(
                context,
                notificationId,
                com.huawei.secure.android.common.ssl.util.createIntent(
                    context,
                    false,
                    PushNotifcationSubportalChangingActivity::class.java,
                    null,
                    extras
                ),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            ))
        }

        mNotificationManager.notify(
            notificationId,
            notificationBuilder.build()
        )
    }
}
