/*
 * Wraps a downstream collector so that every Int it receives reaches that collector after passing
 * through the toDevicePx extension.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import kotlinx.coroutines.flow.FlowCollector

public class CardHeightToDevicePxCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value.toDevicePx)
    }
}
