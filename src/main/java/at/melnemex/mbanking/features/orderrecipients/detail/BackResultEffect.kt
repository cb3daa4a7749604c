/*
 * Returns to the recipient list with a result once the detail state shows the recipient was saved
 * or deleted.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import androidx.compose.runtime.State
import at.melnemex.mbanking.features.orderrecipients.OrderRecipientListBackResult
import com.ramcosta.composedestinations.result.ResultBackNavigator

class BackResultEffect(private val nav: ResultBackNavigator<OrderRecipientListBackResult>, private val st: State<OrderRecipientDetailViewUiState>) {
	suspend operator fun invoke() {
		if (st.value.recipientSaved || st.value.recipientDeleted) {
			// The deleted flag is passed first and the saved flag second.
			nav.navigateBack(OrderRecipientListBackResult(st.value.recipientDeleted, st.value.recipientSaved))
		}
	}
}
