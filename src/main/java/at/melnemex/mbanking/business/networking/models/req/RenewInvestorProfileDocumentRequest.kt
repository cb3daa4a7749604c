/*
 * Subclasses AbstractTransactionRequest without adding members, so its state is whatever that base
 * class defines.
 */
package at.melnemex.mbanking.business.networking.models.req

import at.melnemex.mbanking.services.backend.model.requests.AbstractTransactionRequest

class RenewInvestorProfileDocumentRequest: AbstractTransactionRequest()
