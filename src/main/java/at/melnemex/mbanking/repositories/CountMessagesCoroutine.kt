/*
 * Clears the cached help-and-feedback, block-card, ad-article and imprint data and deletes the
 * cache timestamps. It then asks the repository whether messages should reload, based on whether
 * the banking session has expired. If so, it reads one cache timestamp per message type and passes
 * them to probeCoroutine on the IO dispatcher.
 */
package at.melnemex.mbanking.repositories

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories
import at.melnemex.mbanking.entitymanager.Message
import at.melnemex.mbanking.services.session.SessionManager
import kotlinx.coroutines.withContext

internal suspend fun countMessagesCoroutine(
    bridge2: LoaderRepositories,
): Unit {
    // The casts throw ClassCastException if the loader or the session service holds another
    // implementation.
    val repository = bridge2.syncRepository as SyncRepository
    val cacheManager = repository.databaseManager
    cacheManager.deleteAllCacheTimestamps()
    val database = cacheManager.databaseHelper
    database.clearHelpAndFeedback()
    database.clearBlockCards()
    database.clearAdArticles()
    database.clearImprints()
    // If shouldReloadMessages returns false, the function returns right after clearing and does
    // not reload.
    if (repository.shouldReloadMessages((repository.bankingSessionService as SessionManager).session.isExpired)) {
        // Cached timestamps per message type, handed on to the reload
        val adArticles = cacheManager.getCacheTimestamp(Message.ResponseType.AD_ARTICLE)
        val atms = cacheManager.getCacheTimestamp(Message.ResponseType.ATM)
        val blockCards = cacheManager.getCacheTimestamp(Message.ResponseType.BLOCK_CARD)
        val branches = cacheManager.getCacheTimestamp(Message.ResponseType.BRANCH)
        val imprints = cacheManager.getCacheTimestamp(Message.ResponseType.IMPRINT)
        val helpAndFeedback = cacheManager.getCacheTimestamp(Message.ResponseType.HELP_AND_FEEDBACK)
        // withContext suspends until probeCoroutine finishes, so the caller resumes only after the
        // reload.
        withContext(repository.dispatcherProvider.IO) {
            probeCoroutine(
                adArticles,
                atms,
                blockCards,
                branches,
                imprints,
                helpAndFeedback,
                repository,
            )
        }
    }
}
