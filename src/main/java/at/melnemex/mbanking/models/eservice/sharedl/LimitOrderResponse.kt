/*
 * Limit order response that adds a pre-contract reference to the base.
 */
package at.melnemex.mbanking.models.eservice.sharedl

class LimitOrderResponse : AbstractEServiceOrderResponse() {
    var preContractReference: String? = null
}
