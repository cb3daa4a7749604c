package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.runtime.mutableStateOf

class SearchSecurityValueSupplier(val value: String, val kind: Int) : () -> Any {

    // kind 0 wraps the value in a mutable state, every other kind returns it as is
    override fun invoke(): Any =
        when (kind) {
            // Only kind 0 yields a value that Compose can observe for changes.
            0 -> mutableStateOf(value)
            else -> value
        }
}
