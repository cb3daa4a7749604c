/*
 * When collected, this flow collects the Boolean source through InitVasFilterCollector, so false
 * values never reach downstream.
 */
package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class InitVasFilter(private val s: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean> ) {
        s.collect(InitVasFilterCollector(collector))
    }
}
