package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Describes the result of a update big data agreement
 */
public class UpdateBigDataAgreementResponse extends AbstractTransactionResponse {
}
