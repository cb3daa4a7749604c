/*
 * Sits between a Boolean source and its downstream; a true returns at once without touching the
 * downstream collector.
 */
package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.FlowCollector

public class InitVasNotFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Passes on only false values
        if (value.not()) {
            collector.emit(value)
        }
    }
}
