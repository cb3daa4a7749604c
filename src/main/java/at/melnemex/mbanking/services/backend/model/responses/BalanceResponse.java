package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers a balance request; carries no fields beyond AbstractResponse.
 */
public class BalanceResponse extends AbstractResponse {

}
