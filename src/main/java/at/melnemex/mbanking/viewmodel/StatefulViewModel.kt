package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.session.SessionEntryPoint
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * context is only a constructor parameter and is not kept as a property.
 */
class StatefulViewModel(context: Context?, val bankingSessionService: SessionEntryPoint) : PushNotificationListener, ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * The initial state has all three flags false.
     */
    val state: MutableStateFlow<AddPushNotificationUiState> = MutableStateFlow(AddPushNotificationUiState(false, false, false))

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(StatefulViewModel::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription still held once the ViewModel is discarded.
        disposables.clear()
    }
}
