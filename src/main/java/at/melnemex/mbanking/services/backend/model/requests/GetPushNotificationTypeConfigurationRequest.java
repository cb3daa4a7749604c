package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the push notification type configuration; carries no fields.
 */
public class GetPushNotificationTypeConfigurationRequest {

}
