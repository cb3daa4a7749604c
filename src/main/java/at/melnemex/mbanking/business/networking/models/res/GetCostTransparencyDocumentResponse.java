package at.melnemex.mbanking.business.networking.models.res;

import at.melnemex.mbanking.services.backend.model.responses.AbstractDocumentResponse;

/**
 * DTO class representing a cost transparency document
 */
public class GetCostTransparencyDocumentResponse extends AbstractDocumentResponse {
}
