package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers a push notification registration; only the result matters.
 */
public class UpdatePushNotificationRegistrationResponse extends AbstractResponse {

}
