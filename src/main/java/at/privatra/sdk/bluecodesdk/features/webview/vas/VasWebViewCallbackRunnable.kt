package at.privatra.sdk.bluecodesdk.features.webview.vas

/**
 * Dispatches a JS bridge call without arguments to the VAS web view callback.
 */
class VasWebViewCallbackRunnable(
    private val bridge: VasWebViewJSBridge,
    private val caseIndex: Int,
) : Runnable {

    override fun run() {
        // Every case does nothing while bridge.callback is null. Any index above 13 calls getCanPay.
        when (caseIndex) {
            0 -> {
                bridge.callback?.requestReview()
            }

            1 -> bridge.callback?.onClose()
            2 -> {
                // loyaltyData is read, and onLoyaltyData called, only when a callback is set.
                bridge.callback?.let { callback ->
                    val data = callback.getLoyaltyData()
                    // a missing value is passed on as the string "null"
                    bridge.onLoyaltyData(data ?: "null")
                }
            }
            // Case 3 passes false, while case 9 passes true.
            3 -> bridge.callback?.onAllowResumeMiniApp(false)
            4 -> bridge.callback?.showNavigationOfCurrentBottomSheet()
            5 -> bridge.callback?.isFullscreen()
            6 -> bridge.callback?.requestSdkUnlock()
            7 -> bridge.callback?.onRequestLocation()
            8 -> bridge.callback?.requestOpenSettings()
            9 -> bridge.callback?.onAllowResumeMiniApp(true)
            10 -> bridge.callback?.requestOpenQrcodeScanner()
            11 -> bridge.callback?.hideNavigationOfCurrentBottomSheet()
            12 -> bridge.callback?.onVibrate()
            13 -> bridge.callback?.onOnboarding()
            else -> bridge.callback?.getCanPay()
        }
    }
}
