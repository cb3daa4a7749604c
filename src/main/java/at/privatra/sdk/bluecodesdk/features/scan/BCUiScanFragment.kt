/*
 * Abstract entry point for the scan screen: it stores the callback for scanned text, and
 * createInstance delegates construction to BCUiScanFragmentImpl.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.views.base.BCUiBaseFragment

abstract class BCUiScanFragment(
    val codeScannedCallback: (scannedString: String) -> Unit
) : BCUiBaseFragment() {
    companion object {

        fun createInstance(codeScannedCallback: (scannedString: String) -> Unit): BCUiScanFragment {
            return BCUiScanFragmentImpl.createInstance(codeScannedCallback)
        }
    }
}
