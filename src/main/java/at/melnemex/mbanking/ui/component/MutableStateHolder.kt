/*
 * Holds one observable Compose state slot, initially null and typed Any?, so readers must cast.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MutableStateHolder {
    val state: MutableState<Any?>

    init {
        kotlinx.coroutines.sync.Mutex()
        state = mutableStateOf(null)
    }
}
