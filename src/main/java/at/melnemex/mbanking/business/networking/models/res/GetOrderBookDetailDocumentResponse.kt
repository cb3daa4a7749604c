/*
 * Order book detail document response, inheriting everything from AbstractDocumentResponse.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.services.backend.model.responses.AbstractDocumentResponse

class GetOrderBookDetailDocumentResponse() : AbstractDocumentResponse()
