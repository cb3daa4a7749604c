/*
 * Holds the services the transaction-limit web view uses, its state as a StateFlow of
 * TransactionLimitWebViewState, and the Rx subscriptions it owns. LoadTransactionLimitLinkCode
 * reads the services, writes mutableState and adds its subscription to disposables, all of which
 * onCleared disposes.
 */
package at.melnemex.mbanking.features.transactionlimit.webview

import android.app.Application
import androidx.lifecycle.ViewModel
import SevenZip.Compression.LZMA.b_2
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the TransactionLimit WebView screen.
 *
 * The ViewModel follows the MVVM pattern and exposes its state through
 * a StateFlow that the UI observes for changes.
 */
@HiltViewModel
class TransactionLimitWebViewModel @Inject constructor(
    val bankingSessionService: SessionEntryPoint,
    application: Application,
    val authenticationService: AuthenticationSessionManager,
    val errorLogger: b_2,
    downloadHelper: DownloadHelper,
    val disposerService: DisposerServiceImpl,
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Starts with loading true and an empty URL, so the screen shows a spinner until the link-code
     * request updates it; uiState is the read-only view of the same flow.
     */
    val mutableState = MutableStateFlow(TransactionLimitWebViewState())
    val uiState = mutableState.asStateFlow()

    override fun onCleared() {
        // Once disposed, a CompositeDisposable immediately disposes anything added to it
        // afterwards.
        disposables.dispose()
        super.onCleared()
    }
}
