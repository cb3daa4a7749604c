package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the result of an authorization device creation.
 */
public class GetCreateAuthorizationDeviceResultRequest extends AbstractGetTransactionResultRequest {

}
