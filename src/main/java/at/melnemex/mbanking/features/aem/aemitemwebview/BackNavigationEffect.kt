/*
 * Launched-effect body that pops the navigator's back stack when the observed state has
 * navigateBack set, and otherwise does nothing.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope

class BackNavigationEffect(
  val `$navigator`: DestinationsNavigator,
  val `$state`: State<AEMItemWebViewState>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Reads the state at run time, so the first run with the default false leaves navigation
    // alone.
    if (`$state`.value.navigateBack) {
      `$navigator`.popBackStack()
    }
  }
}
