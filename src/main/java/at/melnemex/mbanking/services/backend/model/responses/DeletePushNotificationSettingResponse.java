package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers the deletion of a push notification setting; only the result matters.
 */
public class DeletePushNotificationSettingResponse extends AbstractResponse {

}
