/*
 * Turns a result returned from a recipient screen, and search text input, into actions on the view
 * model.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import at.melnemex.mbanking.features.orderrecipients.OrderRecipientListBackResult
import com.ramcosta.composedestinations.result.NavResult

class RecipientListCallback(private val viewModel: OrderRecipientsViewModel) {
    fun onResult(result: NavResult<OrderRecipientListBackResult>) {
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> {
                val backResult = result.value
                // The deleted flag wins when both are set; a cancel or a result with neither flag
                // sends nothing.
                if (backResult.showDeletedMessage) {
                    viewModel.onAction(RecipientDeleted)
                } else if (backResult.showSavedMessage) {
                    viewModel.onAction(RecipientSaved)
                }
            }
        }
    }

    /**
     * Each change sends the full current query, not a difference.
     */
    fun onSearchTextChanged(query: String) {
        viewModel.onAction(OnSearchTextChanged(query))
    }
}
