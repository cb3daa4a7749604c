/*
 * Hands each detail-screen action straight to the view model's onAction and returns nothing.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

class ReceiverForwardingFunction(private val vm: OrderRecipientDetailViewModel) : Function1<OrderRecipientDetailViewUiAction, Unit> {
	override fun invoke(p1: OrderRecipientDetailViewUiAction) {
		vm.onAction(p1)
	}
}
