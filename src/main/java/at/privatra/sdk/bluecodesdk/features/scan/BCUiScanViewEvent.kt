/*
 * Sealed base for the scan screen's events. Every subclass reports the same actionName, which the
 * companion also exposes without needing an instance.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

sealed class BCUiScanViewEvent(type: BCUiEventType) : BCUiEvent(type) {

    override val actionName = Companion.actionName

    companion object {
        val actionName = "BCUiScanViewEvent"
    }
}
