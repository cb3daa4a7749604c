package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers a logout; only the result matters.
 */
public class LogoutResponse extends AbstractResponse {

}
