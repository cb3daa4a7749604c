/*
 * Sits between a Boolean source and its downstream; a false returns at once without touching the
 * downstream collector.
 */
package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.FlowCollector

public class InitVasFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Passes on only true values
        if (value) {
            collector.emit(value)
        }
    }
}
