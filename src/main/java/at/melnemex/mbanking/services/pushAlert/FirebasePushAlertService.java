/*
 * Handles Firebase messages and token refreshes. A message that carries a notification payload is
 * shown through the injected helper, and the message's data entry under "data" is passed along as
 * the deep link. Each new token is rebroadcast as an intent limited to the app's own package.
 */
package at.melnemex.mbanking.services.pushAlert;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebasePushAlertService extends HiltFirebasePushAlertService {
   public static final Logger logger = LoggerFactory.getLogger(FirebasePushAlertService.class);

   /**
    * Set by the generated base class in onCreate, which runs before any message or token callback.
    */
   public PushNotificationHelper notificationHandler;

   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) {
      remoteMessage.getFrom();
      logger.getClass();
      super.onMessageReceived(remoteMessage);

      // Null when the message has no "data" entry; it is still passed to the helper.
      final String deepLink = remoteMessage.getData().get("data");
      final RemoteMessage.Notification notification = remoteMessage.getNotification();
      // Data-only messages carry no notification and are not shown.
      if (notification != null) {
         notificationHandler.showNotification(notification.getTitle(),
                notification.getBody(), deepLink);
      }
   }

   @Override
   public final void onNewToken(final String token) {
      super.onNewToken(token);
      logger.getClass();
      final Intent intent = new Intent("at.melnemex.mbanking.services.pushAlert.FirebasePushAlertService.ON_NEW_TOKEN");
      // Limiting the broadcast to this package keeps the token from reaching receivers in other
      // apps.
      intent.setPackage(getPackageName());
      intent.putExtra("token", token);
      sendBroadcast(intent);

   }
}
