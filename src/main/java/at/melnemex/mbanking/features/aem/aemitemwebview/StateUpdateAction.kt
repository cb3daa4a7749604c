/*
 * Callback for the link-code request that chooses its action by kind; any kind other than 0 counts
 * as failure.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

import kotlinx.coroutines.flow.update

// kind 0: subscription started, kind 1: loading the link code failed
class StateUpdateAction(val kind: Int, val `$viewModel`: AEMItemWebViewModel) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when(kind) {
      0 -> {
        `$viewModel`.state.update {
          it.copy(loading = true)
        }
      }
      else -> {
        // The argument must be a Throwable here; any other value throws ClassCastException.
        `$viewModel`.compressionCodec.showError(it as Throwable)
        // Only the back flag is set, and BackNavigationEffect then leaves the screen.
        `$viewModel`.state.update {
          it.copy(navigateBack = true)
        }
      }
    }
  }
}
