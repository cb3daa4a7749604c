package at.melnemex.mbanking.business.networking.models.req;

import at.melnemex.mbanking.services.backend.model.requests.AbstractGetTransactionResultRequest;

/**
 * Model containing the transaction ID of a transaction to retrieve data for
 */
public class GetInvestmentOrderResultRequest extends AbstractGetTransactionResultRequest {
}
