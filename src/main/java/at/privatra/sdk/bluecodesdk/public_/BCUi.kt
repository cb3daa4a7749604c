package at.privatra.sdk.bluecodesdk.public_

import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared UI state of the SDK.
 */
class BCUi {
    /**
     * The web view resource that the main screen loads next (UI or NONE load nothing) and the data
     * that goes with it.
     */
    object Instance {
        val webViewResourceToLoad = MutableStateFlow(WebViewResourceType.UI)
        var associatedResourceData = Pair(WebViewResourceType.NONE, "NavBar:COLLAPSED")
    }
}
