/*
 * Transaction request whose nullable agreed flag stays null unless set, and whose toString prints
 * only that flag.
 */
package at.melnemex.mbanking.services.backend.model.requests

class UpdateBigDataSettingsRequest(
    var agreed: Boolean? = null
) : AbstractTransactionRequest() {
    override fun toString(): String {
        return "UpdateBigDataSettingsRequest{agreed=$agreed}"
    }
}
