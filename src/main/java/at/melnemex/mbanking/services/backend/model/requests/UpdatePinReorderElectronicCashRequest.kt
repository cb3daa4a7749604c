/*
 * Eservice request carrying only a validAddress flag, false unless set.
 */
package at.melnemex.mbanking.services.backend.model.requests

@SuppressWarnings("unused")
class UpdatePinReorderElectronicCashRequest : AbstractEServiceRequest() {
    var validAddress: Boolean = false
}
