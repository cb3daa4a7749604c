package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

/**
 * This event is triggered only when the QR code is scanned
 * @param code the text that is read by the barcode scanner
 */
class BCUiScanViewEventOnScan(val code: String) : BCUiScanViewEvent(BCUiEventType.ALL)
