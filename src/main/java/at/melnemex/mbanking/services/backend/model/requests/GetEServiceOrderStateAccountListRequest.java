package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the accounts that have e-service orders; carries no fields.
 */
public class GetEServiceOrderStateAccountListRequest {

}
