/*
 * Packages the ATM retrieval as a suspend function object that takes a coroutine scope; invoke
 * ignores the scope and delegates to the bridge's sync repository.
 */
package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RetrieveAtmsTask(
    private val bridge: LoaderRepositories,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Throws ClassCastException if bridge.syncRepository is not a SyncRepository.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = (bridge.syncRepository as SyncRepository).retrieveAtms()
}
