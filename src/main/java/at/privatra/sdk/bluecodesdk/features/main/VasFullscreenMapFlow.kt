/*
 * When collected, this flow collects the source through VasFullscreenMapCollector, which ANDs each
 * value with the view model's isVasFullscreenEnabled value.
 */
package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VasFullscreenMapFlow(private val s: Flow<Boolean>, private val viewModelScope: MainViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean> ) {
        s.collect(VasFullscreenMapCollector(collector, viewModelScope))
    }
}
