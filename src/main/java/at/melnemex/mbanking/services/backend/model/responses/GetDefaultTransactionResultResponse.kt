/*
 * Subtype of AbstractTransactionResult that adds no members of its own.
 */
package at.melnemex.mbanking.services.backend.model.responses

import at.melnemex.mbanking.models.AbstractTransactionResult

class GetDefaultTransactionResultResponse : AbstractTransactionResult {
}
