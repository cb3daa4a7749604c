/*
 * Screen state that starts loading, with an empty URL and back navigation off.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

data class AEMItemWebViewState(
    val aemUrl: String = "",
    val loading: Boolean = true,
    val navigateBack: Boolean = false
)
