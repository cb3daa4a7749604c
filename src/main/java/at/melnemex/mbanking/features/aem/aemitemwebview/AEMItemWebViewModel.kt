/*
 * Holds the item web view's screen state and the services that LinkCodeEffect, StateUpdateAction
 * and WebViewUrlAction reach through it. Those helpers write into the public mutable `state`, and
 * the screen reads the read-only `uiState`. Rx subscriptions started by the effect are added to
 * `disposables` and disposed when the view model is cleared.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import SevenZip.Compression.LZMA.b_2

@HiltViewModel
class AEMItemWebViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  val bankingSessionService: SessionEntryPoint,
  application: Application,
  val authService: AuthenticationSessionManager,
  val compressionCodec: b_2,
  downloadHelper: DownloadHelper,
  val disposerService: DisposerServiceImpl
) : ViewModel() {
  val disposables: CompositeDisposable = CompositeDisposable()
  
  /**
   * Kept public so the helper callbacks can change it with `update`; it starts with loading on and
   * an empty URL.
   */
  val state: MutableStateFlow<AEMItemWebViewState> = MutableStateFlow(AEMItemWebViewState())
  
  val uiState: StateFlow<AEMItemWebViewState> = state.asStateFlow()

  override fun onCleared() {
    // Disposing stops a pending link-code request, so its callbacks no longer write into this
    // state after clearing.
    disposables.dispose()
    super.onCleared()
  }
  
}
