/*
 * Holds two untyped observable fields and a single-event stream for a banking screen, built from a
 * context and a session entry point; it has no methods of its own, so callers fill and observe
 * these members directly.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BankingViewModel(val context: Context?, val bankingSessionService: SessionEntryPoint) : ViewModelContract, ViewModel() {

    val first: ObservableField<Any?> = ObservableField()
    val second: ObservableField<Any?> = ObservableField()

    val events: SingleLiveEvent<Any> = SingleLiveEvent()

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(BankingViewModel::class.java)
    }
}
