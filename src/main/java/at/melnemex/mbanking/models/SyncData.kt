/*
 * Mutable holder for synced content sections, where each section is nullable and defaults to null,
 * so a partial sync leaves absent sections null.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.service.serviceentity.ServiceSyncAds
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCard
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedback
import at.melnemex.mbanking.service.serviceentity.ServiceSyncImprint

data class SyncData(
    var atm: ServiceSyncAtm? = null,
    var blockCard: ServiceSyncBlockCard? = null,
    var ads: ServiceSyncAds? = null,
    var helpAndFeedback: ServiceSyncHelpAndFeedback? = null,
    var imprintUrl: ServiceSyncImprint? = null,
    var branch: ServiceSyncBranch? = null
) {
    /**
     * Empty companion lets extension functions such as from be called as SyncData.from(response).
     */
    companion object
}
