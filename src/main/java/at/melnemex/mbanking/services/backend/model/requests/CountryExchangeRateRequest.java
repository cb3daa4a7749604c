package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the exchange rates by country; carries no fields.
 */
public class CountryExchangeRateRequest {

}
