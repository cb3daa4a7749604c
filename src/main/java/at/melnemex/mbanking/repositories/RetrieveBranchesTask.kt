package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.d_2

internal class RetrieveBranchesTask(
    private val bridge: d_2,
) {
    /**
     * Throws ClassCastException if bridge.b is not a SyncRepository.
     */
    suspend operator fun invoke() = (bridge.b as SyncRepository).retrieveBranches()
}
