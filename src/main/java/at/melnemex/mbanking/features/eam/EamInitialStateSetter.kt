/*
 * Replaces the shared app bar state with a configuration that hides the toolbar and back button
 * but shows the drawer icon.
 */
package at.melnemex.mbanking.features.eam

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

class EamInitialStateSetter(private val state: MutableState<AppBarState>) {

    operator fun invoke() {
        state.value = AppBarState(
            title = { "" },
            showDrawerIcon = true,
            hideToolbar = true,
            hideBackButton = true
        )
    }
}
