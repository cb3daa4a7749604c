package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * A destination of the app's navigation graph whose navigation arguments are of type [T].
 */
interface TypedDestination<T> : DestinationSpec<T> {

    /**
     * Reads the arguments from the saved state the same way as from the arguments bundle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(Bundle().apply {
            savedStateHandle.keys().forEach { key -> putAll(bundleOf(key to savedStateHandle.get<Any?>(key))) }
        })
}
