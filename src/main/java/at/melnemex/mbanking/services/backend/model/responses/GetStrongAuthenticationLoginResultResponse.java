package at.melnemex.mbanking.services.backend.model.responses;

/**
 * The login data returned once a strong authentication login has completed.
 */
public class GetStrongAuthenticationLoginResultResponse extends AbstractLoginResponse {

}
