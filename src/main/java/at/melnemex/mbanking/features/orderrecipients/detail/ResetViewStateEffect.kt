package at.melnemex.mbanking.features.orderrecipients.detail

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

class ResetViewStateEffect(private val appBarState: MutableState<AppBarState>) {
	suspend operator fun invoke() {
		// Replaces the whole app bar state, so other fields take their defaults.
		appBarState.value = AppBarState(title = OrderRecipientDetailLambdas.editLabel)
	}
}
