/*
 * Runs one JS bridge request, choosing the callback method by caseIndex and passing on the params
 * string; case 0 first parses params as JSON into overlay arguments. Nothing runs while
 * bridge.callback is null.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import org.json.JSONObject

/**
 * Forwards a string argument from the JS bridge to the VAS web view callback.
 */
class VasWebViewBridgeTask(
    val bridge: VasWebViewJSBridge,
    private val params: String,
    private val caseIndex : Int
) : Runnable {

    /**
     * Shorthand for the overlay request, case 0.
     */
    constructor(params: String, bridge: VasWebViewJSBridge) : this(bridge, params, 0)

    override fun run() {
        when (caseIndex) {
            0 -> {
                try {
                    // Malformed JSON or a missing url throws and is swallowed by the outer catch,
                    // so no overlay opens.
                    val jsonObject = JSONObject(params)
                    val url = jsonObject.getString("url")
                    val title =
                        if (jsonObject.has("title")) jsonObject.getString("title") else null
                    val options = if (jsonObject.has("options")) jsonObject.getString("options") else null
                    // Stays 100 when the key is absent or its text is not an integer, e.g. "abc";
                    // "50" gives 50.
                    var heightInPercent = 100
                     try {
                        heightInPercent = jsonObject.getString("heightInPercent").toInt()
                     } catch (_: Exception) {
                         // nothing to do.
                     }

                    val miniAppId = if (jsonObject.has("miniAppId")) jsonObject.getString("miniAppId") else null
                    bridge.callback?.onOverlayWebView(url, title, heightInPercent, options, miniAppId)
                } catch (_: Exception) {
                }
            }
            // Cases 1 and 3 both call onPayment, and any index above 7 or below 0 calls onSound.
            1 -> bridge.callback?.onPayment(params)
            2 -> bridge.callback?.share(params)
            3 -> bridge.callback?.onPayment(params)
            4 -> bridge.callback?.loadExternalBrowser(params)
            5 -> bridge.callback?.requestVasAssertion(params)
            6 -> bridge.callback?.setMiniAppId(params)
            7 -> bridge.callback?.onLoad(params)
            else -> bridge.callback?.onSound(params)
        }
    }
}
