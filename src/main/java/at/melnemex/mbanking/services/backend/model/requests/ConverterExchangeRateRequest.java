package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the currency converter's exchange rates; carries no fields.
 */
public class ConverterExchangeRateRequest {

}
