/*
 * Exposes the latest lifecycle event of the composition's LifecycleOwner as Compose state, so a
 * caller recomposes each time the owner moves through its lifecycle.
 */
@file:JvmName("RememberLifecycleEventKt")

package at.melnemex.mbanking.ui.utility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Holds ON_ANY until the observer's first callback arrives, and remember keeps the value
    // across recompositions.
    var state by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Tracks the latest lifecycle event of the current owner
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer when the owner changes or the call leaves composition stops an old
        // owner from writing into this state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    return state
}
