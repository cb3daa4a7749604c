/*
 * Wraps an optional text reference, null by default, for a sent investment order.
 */
package at.melnemex.mbanking.business.models

data class SendInvestmentOrderResponse(
    val textReference: String? = null
)
