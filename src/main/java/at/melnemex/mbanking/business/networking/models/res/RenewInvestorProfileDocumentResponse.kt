/*
 * Response type with every field inherited from AbstractTransactionResponse.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.services.backend.model.responses.AbstractTransactionResponse

class RenewInvestorProfileDocumentResponse() : AbstractTransactionResponse() {}
