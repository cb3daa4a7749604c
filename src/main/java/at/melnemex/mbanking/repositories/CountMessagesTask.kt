package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that clears the cached messages and reloads them (countMessagesCoroutine). Java
 * callers start it as a future; the completion argument is not used, each start runs anew.
 */
class CountMessagesCoroutine(
    private val bridge: LoaderRepositories,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = countMessagesCoroutine(bridge)
}

/**
 * Started when the stored country list changes: the cached content depends on the countries sent
 * to the backend, so it is cleared and reloaded the same way as on a locale change.
 */
class CountryListUpdateTask(
    private val bridge: LoaderRepositories,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = countMessagesCoroutine(bridge)
}
