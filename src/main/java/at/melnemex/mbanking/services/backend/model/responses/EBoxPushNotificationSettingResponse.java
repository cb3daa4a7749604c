package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers an e-box push notification setting request; carries no fields beyond AbstractResponse.
 */
public class EBoxPushNotificationSettingResponse extends AbstractResponse {

}
