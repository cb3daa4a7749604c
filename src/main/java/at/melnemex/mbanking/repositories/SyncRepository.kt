/*
 * Keeps ad articles, ATMs, branches, imprints and help-and-feedback entries available from the
 * local CacheManager, and refreshes a section from the backend when the session's last sync time
 * is more than an hour old. Each retrieve method reads its cached list and checks staleness. If
 * the data is stale, it calls requestSync with that section's cache timestamp, which runs
 * SyncCoroutine on dispatcherProvider.IO. The chosen list is returned and also written into a
 * MutableStateFlow, so collectors of the read-only flows see the latest result. storeResponse
 * separately writes the modified sections of a SyncResponse into the cache.
 */
package at.melnemex.mbanking.repositories

import android.content.Context
import at.melnemex.mbanking.business.networking.AbstractCoroutineRestClient
import at.melnemex.mbanking.database.CacheManager
import at.melnemex.mbanking.entitymanager.Message
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.Atm
import at.melnemex.mbanking.models.Branch
import at.melnemex.mbanking.models.HelpAndFeedback
import at.melnemex.mbanking.models.Imprint
import at.melnemex.mbanking.models.NewsArticle
import at.melnemex.mbanking.models.SyncData
import at.melnemex.mbanking.models.from
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.responses.SyncResponse
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.utils.TextSource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

class SyncRepository(
    context: Context,
    private val backendInterface: BackendInterface,
    internal val bankingSessionService: SessionEntryPoint,
    internal val databaseManager: CacheManager,
    internal val dispatcherProvider: TextSource,
    disposerService: DisposerServiceImpl,
    settings: SharedPreferencesSettings,
) : AbstractCoroutineRestClient(context, settings, SessionProvider(bankingSessionService), backendInterface, disposerService){

    /**
     * MutableSharedFlow with default settings has no replay, so a Throwable emitted here reaches
     * only collectors that are already subscribed to syncEventsFlow.
     */
    internal val syncEvents = MutableSharedFlow<Throwable>()
    val syncEventsFlow = syncEvents.asSharedFlow()

    /**
     * Each state starts as an empty list, and collectors see that empty list until the matching
     * retrieve method has run once.
     */
    private val adArticlesState = MutableStateFlow<List<NewsArticle>>(emptyList())
    val adArticlesFlow = adArticlesState.asStateFlow()

    private val atmsState = MutableStateFlow<List<Atm>>(emptyList())
    private val branchesState = MutableStateFlow<List<Branch>>(emptyList())
    private val imprintsState = MutableStateFlow<List<Imprint>>(emptyList())
    val imprintsFlow = imprintsState.asStateFlow()
    private val helpAndFeedbackState = MutableStateFlow<List<HelpAndFeedback>>(emptyList())
    val helpAndFeedbackFlow = helpAndFeedbackState.asStateFlow()

    /**
     * Only sections whose wasModified() returns exactly true are stored; null sections and a false
     * or null flag leave the cache untouched. The six sections are handled independently, in the
     * order shown.
     */
    internal fun storeResponse(response: SyncResponse) {
        response.ads?.takeIf { it.wasModified() == true }?.let { ad ->
            databaseManager.storeAds(ad, false)
        }
        response.atm?.takeIf { it.wasModified() == true }?.let { atm ->
            databaseManager.storeAtms(atm, false)
        }
        response.branch?.takeIf { it.wasModified() == true }?.let { branch ->
            databaseManager.storeBranches(branch, false)
        }
        response.blockCard?.takeIf { it.wasModified() == true }?.let { card ->
            databaseManager.storeBlockCard(card, false)
        }
        response.helpAndFeedback?.takeIf { it.wasModified() == true }?.let { feedback ->
            databaseManager.storeHelpAndFeedback(feedback, false)
        }
        response.imprintUrl?.takeIf { it.wasModified() == true }?.let { imprint ->
            databaseManager.storeImprint(imprint, false)
        }
    }

    /**
     * Cached messages are reloaded only while the session is still valid.
     */
    internal fun shouldReloadMessages(sessionExpired: Boolean): Boolean = !sessionExpired

    /**
     * Example: with lastSync set two hours ago, the age is 7,200,000 ms, which exceeds 3,600,000,
     * so the data is stale. A zero timestamp, meaning the session has no recorded sync, is always
     * treated as stale.
     */
    private fun isStale(lastSync: Long): Boolean {
        return (Date().time - lastSync > 60 * 60 * 1000) || lastSync == 0L
        // IE 1h
    }

    /**
     * All section timestamps default to null, so a caller passes only the sections it wants. The
     * result is whatever invoking SyncCoroutine yields; every retrieve method treats a null result
     * as "keep the cached list".
     */
    suspend fun requestSync(
        ads: Long? = null,
        atm: Long? = null,
        blockCard: Long? = null,
        branch: Long? = null,
        imprint: Long? = null,
        helpAndFeedback: Long? = null
    ) : SyncData? {
        return withContext(dispatcherProvider.IO) {
            SyncCoroutine(
                ads = ads,
                atm = atm,
                blockCard = blockCard,
                branch = branch,
                imprintUrl = imprint,
                helpAndFeedback = helpAndFeedback,
                repository = this@SyncRepository)()
        }
    }

    suspend fun retrieveAtms(): List<Atm> {
        var atmList = databaseManager.retrieveAtms()
        // Requires bankingSessionService to be a SessionManager. Staleness comes from the
        // session-wide lastSyncTime, not from the ATM section's own cache timestamp.
        val isStale = (bankingSessionService as SessionManager).session.lastSyncTime.let {
            isStale(it)
        }
        if (isStale) {
            val lastAtm = databaseManager.getCacheTimestamp(Message.ResponseType.ATM)
            // Only the atm timestamp is set; the other sections' timestamps stay null.
            val syncData = requestSync(atm = lastAtm)
            // A missing sync result, a missing ATM section, or an empty ATM list all fall back to
            // the cached list.
            atmList = syncData?.atm?.let { it.data?.atms }.takeIf { it?.isEmpty() == false } ?: atmList
        }
        // The state is updated on every call, including when the cache was fresh and no sync ran.
        atmsState.value = atmList
        return atmList
    }

    suspend fun retrieveBranches() : List<Branch> {
        var branchList = databaseManager.retrieveBranches().toList()
        val isStale = (bankingSessionService as SessionManager).session.lastSyncTime.let {
            isStale(it)
        }
        if (isStale) {
            val lastBranch = databaseManager.getCacheTimestamp(Message.ResponseType.BRANCH)
            val syncData = requestSync(branch = lastBranch)
            // Unlike the other retrieve methods, a synced branch list replaces the cache even when
            // it is empty; only a missing or unchanged branch section keeps the cached list.
            branchList = syncData?.branch?.takeIf { it.wasModified() }?.let { it.branches.toList() } ?: branchList
        }
        branchesState.value = branchList
        return branchList
    }

    suspend fun retrieveHelpAndFeedback() : List<HelpAndFeedback> {
        var helpList = databaseManager.retrieveHelpAndFeedback().toList()
        val isStale = (bankingSessionService as SessionManager).session.lastSyncTime.let {
            isStale(it)
        }
        if (isStale) {
            val lastFeedback = databaseManager.getCacheTimestamp(Message.ResponseType.HELP_AND_FEEDBACK)
            val syncData = requestSync(helpAndFeedback = lastFeedback)
            // The synced list is used only when the section's data is non-null; otherwise an empty
            // list results, which falls back to the cache on the next line.
            val synchedFeedback = syncData?.helpAndFeedback?.data?.let {
                syncData.helpAndFeedback!!.helpAndFeedback.toList()
            } ?: listOf()
            helpList = synchedFeedback.takeIf { it.isNotEmpty() } ?: helpList
        }
        helpAndFeedbackState.value = helpList
        return helpList
    }

    suspend fun retrieveImprints(): List<Imprint> {
        var imprintList = databaseManager.retrieveImprints().toList()
        // Here a null lastSyncTime makes isStale null, and only an explicit true triggers a sync,
        // so a session without a sync time keeps the cached imprints.
        val isStale = (bankingSessionService as SessionManager).session.lastSyncTime?.let {
            isStale(it)
        }
        if (isStale == true) {
            val lastImprint = databaseManager.getCacheTimestamp(Message.ResponseType.IMPRINT)
            val syncData = requestSync(imprint = lastImprint)
            // An imprint section that is missing or has an empty imprintArray keeps the cached
            // list.
            val synchedImprint = syncData?.imprintUrl?.let { it.imprintArray.toList() } ?: listOf()
            imprintList = synchedImprint.takeIf { it.isNotEmpty() } ?: imprintList
        }
        imprintsState.value = imprintList
        return imprintList
    }

    suspend fun retrieveAds() : List<NewsArticle> {
        // Cached entries are converted with NewsArticle.from so cached and synced lists have the
        // same element type.
        var articlesList = databaseManager.retrieveAds().map { article ->
            NewsArticle.from(article)
        }
        val isStale = (bankingSessionService as SessionManager).session.lastSyncTime.let {
            isStale(it)
        }
        if (isStale) {
            val lastAds = databaseManager.getCacheTimestamp(Message.ResponseType.AD_ARTICLE)
            val syncData = requestSync(ads = lastAds)
            // Null entries in adArticles are dropped before conversion, so a section containing
            // only nulls counts as empty and keeps the cached articles.
            val synchedArticles = syncData?.ads?.let { it.adArticles.filterNotNull() }.orEmpty()
                .map { article ->
                    NewsArticle.from(article) }
            articlesList = synchedArticles.takeIf { it.isNotEmpty() } ?: articlesList
        }
        adArticlesState.value = articlesList
        return articlesList
    }
}
