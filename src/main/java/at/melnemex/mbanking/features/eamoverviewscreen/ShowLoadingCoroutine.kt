package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.ui.states.AppBarState

/**
 * Sets the app bar of the EAM overview screen: its title and the drawer icon.
 */
internal class ShowLoadingCoroutine(private val state: MutableState<AppBarState>) {
  suspend operator fun invoke() {
    // The whole AppBarState is replaced, so values set by an earlier screen are dropped.
    state.value = AppBarState(
      title = { stringResource(R.string.actionbar_title_eam_overview) },
      showDrawerIcon = true,
    )
  }
}
