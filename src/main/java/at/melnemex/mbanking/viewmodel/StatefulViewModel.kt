/*
 * Turns a loaded push notification configuration into a UI state of three flags, saying whether
 * eBox, account balance and account turnover notifications are offered, and publishes it through a
 * state flow. Rx subscriptions live in one composite that the view model clears.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.models.PushNotificationConfiguration
import at.melnemex.mbanking.models.PushNotificationSettingType
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StatefulViewModel(context: Context?, val bankingSessionService: SessionEntryPoint) : PushNotificationListener, ViewModel() {

    private val disposables = CompositeDisposable()
    // The screen's subscriptions, disposed with the view model's own.
    val statefulCompositeDisposable: CompositeDisposable get() = disposables

    /**
     * Starts with all three toggles hidden until saveLoadedData runs.
     */
    val state: MutableStateFlow<AddPushNotificationUiState> = MutableStateFlow(AddPushNotificationUiState(false, false, false))

    companion object {
        @JvmField val logger: Logger = LoggerFactory.getLogger(StatefulViewModel::class.java)
    }

    /**
     * Shows a toggle for each push type the loaded configuration offers.
     */
    fun saveLoadedData(configuration: Any?) {
        // The session hands the configuration out through a raw Observable.
        val types = (configuration as PushNotificationConfiguration).availablePushNotificationTypes ?: emptyList()
        // A null type list counts as empty and gives all false; for example, offered codes for
        // EBOX and ACCOUNT_TURNOVER give (true, false, true).
        state.value = AddPushNotificationUiState(
            types.contains(PushNotificationSettingType.EBOX.code),
            types.contains(PushNotificationSettingType.ACCOUNT_BALANCE.code),
            types.contains(PushNotificationSettingType.ACCOUNT_TURNOVER.code)
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
