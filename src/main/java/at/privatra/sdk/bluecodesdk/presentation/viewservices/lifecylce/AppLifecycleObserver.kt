package at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Observer to determine when the app is in the foreground.
 */
class AppLifecycleObserver : DefaultLifecycleObserver {

    private val isForegroundFlow = MutableStateFlow(false)

    /**
     * Flow that determines whether the app is in the foreground. Starts with false.
     */
    val isForeground: StateFlow<Boolean> = isForegroundFlow

    /**
     * This shares the flow with onStart and onStop, so whichever call comes last sets the value.
     */
    fun onHiddenChanged(hidden: Boolean) {
        isForegroundFlow.value = !hidden
    }

    override fun onStart(owner: LifecycleOwner) {
        isForegroundFlow.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForegroundFlow.value = false
    }
}
