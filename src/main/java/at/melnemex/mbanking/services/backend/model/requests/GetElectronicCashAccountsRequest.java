package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the customer's electronic cash accounts; carries no fields.
 */
public class GetElectronicCashAccountsRequest {

}
