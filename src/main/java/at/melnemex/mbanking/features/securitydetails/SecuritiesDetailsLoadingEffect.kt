/*
 * Replaces the app bar state with one that carries only the security detail title. stringResource
 * sits in a lambda because it can only be called during composition.
 */
package at.melnemex.mbanking.features.securitydetails

import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.states.AppBarState

class SecuritiesDetailsLoadingEffect(private val state: MutableState<AppBarState>) {
    operator fun invoke() {
        state.value = AppBarState(
            title = { stringResource(R.string.actionbar_title_security_detail) },
        )
    }
}
