package at.melnemex.mbanking.features.transactionlimit.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * LaunchedEffect handler for navigating back to the previous screen.
 *
 * This effect is triggered when the view state indicates that a back navigation
 * should occur. It automatically triggers navigation without the need for
 * explicit user interaction.
 *
 * @param navigator The DestinationsNavigator instance from Compose Destinations
 * @param state The current view state containing the navigateBack flag
 */
@Composable
internal fun NavigateBackEffect(
    navigator: DestinationsNavigator,
    state: State<TransactionLimitWebViewState>
) {

  // Keyed on the flag, so the effect reruns only when navigateBack changes, not on every
  // recomposition while it stays true.
  LaunchedEffect(state.value.navigateBack) {
    // The key also changes when the flag turns false, so this check keeps that change from
    // navigating.
    if (state.value.navigateBack) {
      navigator.popBackStack()
    }
  }
}
