package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.d_2

/**
 * Casts b to SyncRepository; any other type there throws ClassCastException.
 */
internal suspend fun bridgeSuspendCoroutine(
    bridge1: d_2,
): Any? {
    return (bridge1.b as SyncRepository).retrieveHelpAndFeedback()
}
