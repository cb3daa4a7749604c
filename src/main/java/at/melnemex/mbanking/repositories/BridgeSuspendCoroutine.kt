/*
 * Casts the loader's syncRepository to SyncRepository and returns its retrieveHelpAndFeedback
 * result unchanged.
 */
package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories

internal suspend fun bridgeSuspendCoroutine(
    bridge1: LoaderRepositories,
): Any? {
    return (bridge1.syncRepository as SyncRepository).retrieveHelpAndFeedback()
}
