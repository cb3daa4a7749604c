/*
 * Forwards every UI action unchanged to the view model's onAction.
 */
package at.melnemex.mbanking.features.orderrecipients.list

class OrderRecipientListEventHandler(private val viewModel: OrderRecipientsViewModel) {
    fun onAction(action: OrderRecipientListViewUiAction) {
        viewModel.onAction(action)
    }
}
