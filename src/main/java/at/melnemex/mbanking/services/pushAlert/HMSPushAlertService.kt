package at.melnemex.mbanking.services.pushAlert

import android.content.Intent
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Huawei-push service handling
 */
@AndroidEntryPoint
class HMSPushAlertService : Hilt_HMSPushAlertService() {
    companion object{
        val logger: Logger = LoggerFactory.getLogger(HMSPushAlertService::class.java)
    }
    @Inject
    lateinit var pushNotificationDeeplinkService: PushNotificationHelper

    /**
     * A null message is logged as an error and dropped, so the code below reads its fields without
     * further checks.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        if (message == null) {
            logger.error("The message = null")
            return
        }
        logger.debug("""
            getData: ${message.data}        
            getFrom: ${message.from}        
            getTo: ${message.to}        
            getMessageId: ${message.messageId}
            getSendTime: ${message.sentTime}           
            getDataMap: ${message.dataOfMap}
            getMessageType: ${message.messageType}   
            getTtl: ${message.ttl}        
            getToken: ${message.token}
        """.trimIndent())

        // only messages carrying a "data" payload are shown as notification
        val data = message.dataOfMap["data"]
        if (data != null) {
            pushNotificationDeeplinkService.showNotification(
                message.notification?.title ?: "",
                message.notification?.body ?: "",
                data
            )
        }
    }

    /**
     * A new or refreshed push token is not stored here; it is broadcast within this app so that
     * any receiver registered for this action can pick it up.
     */
    override fun onNewToken(s: String?) {
        super.onNewToken(s)
        logger.debug("called onNewToken")

        val intent = Intent("at.melnemex.mbanking.services.pushAlert.HuaweiPushAlertService.ON_NEW_TOKEN")
        intent.setPackage(packageName)
        // Receivers read the token from the "token" extra; it may be null, since this method
        // accepts a null string.
        intent.putExtra("token", s)
        sendBroadcast(intent)
    }
}
