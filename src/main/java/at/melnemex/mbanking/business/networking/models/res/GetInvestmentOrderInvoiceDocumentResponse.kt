/*
 * Invoice document response, with its content inherited entirely from AbstractDocumentResponse.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.services.backend.model.responses.AbstractDocumentResponse

class GetInvestmentOrderInvoiceDocumentResponse() : AbstractDocumentResponse()
