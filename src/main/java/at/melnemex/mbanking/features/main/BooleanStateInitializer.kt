/*
 * Creates a new MutableState seeded with enabled on every invocation.
 */
package at.melnemex.mbanking.features.main

import androidx.compose.runtime.mutableStateOf

class BooleanStateInitializer(val enabled: Boolean) : () -> Any? {
    override operator fun invoke() = mutableStateOf(enabled)
}
