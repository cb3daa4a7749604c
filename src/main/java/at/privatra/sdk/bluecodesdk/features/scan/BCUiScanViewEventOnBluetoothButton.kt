package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

/**
 * This event is triggered only when the user clicks the bluetooth button
 */
object BCUiScanViewEventOnBluetoothButton : BCUiScanViewEvent(BCUiEventType.ALL)
