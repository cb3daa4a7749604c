package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers the deletion of an authorization device; only the result matters.
 */
public class DeleteAuthorizationDeviceResponse extends AbstractResponse {

}
