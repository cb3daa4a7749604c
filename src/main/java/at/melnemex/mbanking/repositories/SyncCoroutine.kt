/*
 * Runs one backend sync for the sections whose values are given, then records and stores the
 * result. Invoking it builds a sync request and sends it through the repository's apiCall. It then
 * types the response, stamps the session's last sync date, hands the response to the repository
 * for storage and converts it to SyncData. Errors are emitted on the repository's syncEvents, and
 * the call then returns null.
 */
package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.models.SyncData
import at.melnemex.mbanking.models.from
import at.melnemex.mbanking.service.request.parameter.SyncServiceParameter
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.requests.SyncRequest
import at.melnemex.mbanking.services.backend.model.responses.SyncResponse
import at.melnemex.mbanking.services.session.SessionManager

/**
 * Each section parameter is optional; a null value leaves that section out of the request
 * entirely.
 */
internal class SyncCoroutine(
    private val ads: Long?,
    private val atm: Long?,
    private val blockCard: Long?,
    private val branch: Long?,
    private val imprintUrl: Long?,
    private val helpAndFeedback: Long?,
    private val repository: SyncRepository,
) {
    suspend operator fun invoke(): SyncData? {
        val syncRequest =
            SyncRequest().apply {
                // Only non-null values are set, so with all six null the request carries no
                // section parameters.
                this@SyncCoroutine.ads?.let { setAds(SyncServiceParameter(it)) }
                this@SyncCoroutine.atm?.let { setAtm(SyncServiceParameter(it)) }
                this@SyncCoroutine.blockCard?.let { setBlockCard(SyncServiceParameter(it)) }
                this@SyncCoroutine.branch?.let { setBranch(SyncServiceParameter(it)) }
                this@SyncCoroutine.imprintUrl?.let { setImprintUrl(SyncServiceParameter(it)) }
                this@SyncCoroutine.helpAndFeedback?.let { setHelpAndFeedback(SyncServiceParameter(it)) }
            }

        try {
            val backendRequest =
                BackendRequest().apply {
                    this.request.add(
                        Request().apply {
                            this.setSyncRequest(syncRequest)
                        },
                    )
                }

            val response = repository.apiCall(backendRequest)
            val syncResponse = repository.getTypedResponse(response, SyncResponse::class.java)

            (repository.bankingSessionService as SessionManager).session.setLastSyncDate(System.currentTimeMillis())

            // Storage happens after the date stamp, so a failure while storing still leaves the
            // new sync date recorded.
            repository.storeResponse(syncResponse)

            return SyncData.from(syncResponse)
        } catch (e: Throwable) {
            e.toString()
            repository.syncEvents.emit(e)
        }
        return null
    }
}
