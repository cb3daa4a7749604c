package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for account balances; carries no fields.
 */
public class BalanceRequest {

}
