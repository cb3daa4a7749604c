package at.privatra.sdk.bluecodesdk.business.uistate

import kotlinx.coroutines.flow.FlowCollector

// if emitted value is true, the downstream is not receiving
class UpstreamFilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value fails this cast and throws.
        if (value as Boolean == false) {
            upstream.emit(value)
        }
    }
}
