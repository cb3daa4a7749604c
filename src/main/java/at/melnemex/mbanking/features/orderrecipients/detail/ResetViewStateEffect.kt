/*
 * Resets the app bar to a state titled with the recipient-edit label.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

class ResetViewStateEffect(private val appBarState: MutableState<AppBarState>) {
	suspend operator fun invoke() {
		// The title is a lambda, so the string resource is resolved each time the bar draws it.
		appBarState.value = AppBarState(title = { stringResource(R.string.orderrecipient_detail_edit_label) })
	}
}
