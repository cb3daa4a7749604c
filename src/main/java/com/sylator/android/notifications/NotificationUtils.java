/*
 * Shows and cancels notifications by id through NotificationManagerCompat. Before each post,
 * createNotification registers a high-importance channel under the given id so the notification
 * has a channel to go to. The channel is registered again on every post.
 */
package com.sylator.android.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    public static void clearNotifications(Context context, int notificationId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(notificationId);
    }

    /**
     * The channel is created first so it exists when notify runs. Registering an existing channel
     * id again only refreshes its name and description; Android keeps the importance from the
     * first registration.
     */
    public static void createNotification(Context context, int notificationId, Notification notification, String channelId, String channelName, String channelDescription) {
        createNotificationChannel(context, channelId, channelName, channelDescription);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, notification);
    }

    private static void createNotificationChannel(Context context, String channelId, String channelName, String channelDescription) {
        // Every channel made here is fixed at high importance. Callers cannot choose a lower
        // level.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }
}
