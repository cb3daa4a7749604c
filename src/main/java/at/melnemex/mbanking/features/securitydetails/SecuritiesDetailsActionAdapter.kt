/*
 * Lets the view model be passed wherever an action callback is expected, forwarding each action to
 * onAction.
 */
package at.melnemex.mbanking.features.securitydetails

class SecuritiesDetailsActionAdapter(
    private val receiver: SecurityDetailsViewModel
) : (SecuritiesDetailsBase) -> Unit {
    override fun invoke(action: SecuritiesDetailsBase) {
        receiver.onAction(action)
    }
}
