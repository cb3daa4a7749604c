/*
 * Response type that adds no fields to the transaction response it extends.
 */
package at.melnemex.mbanking.services.backend.model.requests

import at.melnemex.mbanking.services.backend.model.responses.AbstractTransactionResponse

class UpdateBigDataSettingsResponse : AbstractTransactionResponse()
