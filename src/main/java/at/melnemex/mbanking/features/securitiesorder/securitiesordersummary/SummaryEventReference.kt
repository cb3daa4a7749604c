/*
 * Lets the view model be passed around as a function value: each call forwards the event to
 * handleAction.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

class SummaryEventReference (
    private val receiver: SecuritiesOrderSummaryViewModel
)  {
    operator fun invoke (e: SecuritiesOrderSummaryBase)
    {
        receiver.handleAction(e)
    }
}
