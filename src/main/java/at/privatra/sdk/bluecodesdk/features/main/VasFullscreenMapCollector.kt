package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.FlowCollector

public class VasFullscreenMapCollector(private val collector: FlowCollector<Boolean>, private val viewModelScope: MainViewModel) : FlowCollector<Boolean> {
    /**
     * Nothing is dropped, and a true arriving while disabled goes out as false. A change of the
     * enabled flag on its own emits nothing.
     */
    override suspend fun emit(value: Boolean) {
        // A fullscreen request counts only while fullscreen is enabled
        collector.emit(value
                    && viewModelScope.uiStateRepository.isVasFullscreenEnabled.value)
    }
}
