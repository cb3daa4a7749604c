package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

/**
 * This event is triggered only when an error is present on the [BCUiScanFragment]
 * @property errorType: the different possibles errors represented as [BCUiError]
 */
class BCUiScanViewEventOnError(val errorType: BCUiError) : BCUiScanViewEvent(BCUiEventType.ALL)
