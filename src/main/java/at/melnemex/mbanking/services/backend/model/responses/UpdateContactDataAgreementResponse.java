package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Describes the result of a update contact data agreement response
 */
public class UpdateContactDataAgreementResponse extends AbstractUpdateContactDataResponse {
}
