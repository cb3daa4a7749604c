/*
 * Adds one StandingOrder to AbstractTransactionRequest; data-class equality compares only that
 * field.
 */
package at.melnemex.mbanking.services.backend.model.requests

import at.melnemex.mbanking.services.backend.model.StandingOrder

data class SkipNextStandingOrderRequest (
    var standingOrder: StandingOrder
) : AbstractTransactionRequest() {
}
