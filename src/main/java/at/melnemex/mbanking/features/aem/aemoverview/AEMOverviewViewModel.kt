/*
 * Loads e-shop products once per view model and exposes them as a read-only StateFlow of
 * AEMOverviewState. The request starts in init, its callbacks update the flow, and onCleared
 * disposes it.
 */
package at.melnemex.mbanking.features.aem.aemoverview

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AEMOverviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    bankingSessionService: SessionEntryPoint
): ViewModel() {

    private val _state = MutableStateFlow(AEMOverviewState())
    val state: StateFlow<AEMOverviewState> = _state.asStateFlow()

    private val disposables = CompositeDisposable()

    init {
        // The injected entry point must be a SessionManager, otherwise construction throws here.
        val session = bankingSessionService as SessionManager
        // A failure stores an empty list rather than null, which the screen shows as the
        // unavailable dialog.
        disposables.add(
            session.backendService.getEShopProducts(session.session.sessionId, session.portalId)
                .doOnSubscribe { _state.update { it.copy(loading = true) } }.doOnComplete { _state.update { it.copy(loading = false) } }
                .subscribe (
                    { products_ -> _state.update { it.copy(products = products_, loading = false) } },
                    { _ -> _state.update { it.copy(products = listOf(), loading = false) } }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending request stops its callbacks from writing state after the view
        // model is gone.
        disposables.clear()
    }
}
