package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the e-box statistic; carries no fields.
 */
public class GetEBoxStatisticRequest {

}
