/*
 * Wraps one non-null standing order, and data class equality compares only that order.
 */
package at.melnemex.mbanking.services.backend.model.requests

import at.melnemex.mbanking.services.backend.model.StandingOrder

data class VerificationOfPayeeRequest(
    val standingOrder: StandingOrder
)
