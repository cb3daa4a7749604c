/*
 * Adapts the view model into a function that forwards each marker to handleAction.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

class InvestorProfileActionReference(
    val receiver: InvestorProfileViewModel,
) : Function1<InvestorProfileMarker, Unit> {
    override fun invoke(p0: InvestorProfileMarker) {
        receiver.handleAction(p0)
    }
}
