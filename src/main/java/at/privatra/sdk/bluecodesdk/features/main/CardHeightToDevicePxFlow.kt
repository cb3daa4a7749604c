/*
 * When collected, this flow collects the source and hands each Int onward through toDevicePx via
 * CardHeightToDevicePxCollector.
 */
package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CardHeightToDevicePxFlow(private val s: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int> ) {
        s.collect(CardHeightToDevicePxCollector(collector))
    }
}
