/*
 * Wraps a Boolean flow so that collectors receive only its false values, through
 * UpstreamFilterCollector.
 */
package at.privatra.sdk.bluecodesdk.business.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpstreamFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UpstreamFilterCollector(collector))
    }
}
