/*
 * Forwards each order event to the view model's handleAction, so it can be passed as a plain
 * callback.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

class ViewModelEventReference(private val receiver: SecurityOrderViewModel) : (SecurityOrderEvent) -> Unit {

    override fun invoke(p1: SecurityOrderEvent) {
        receiver.handleAction(p1)
    }
}
