package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.models.SyncData

/**
 * Requests a sync of the sections whose cache timestamps are given, in the order of
 * SyncRepository.requestSync, on the caller's dispatcher.
 */
internal suspend fun probeCoroutine(
    ads: Long?,
    atm: Long?,
    blockCard: Long?,
    branch: Long?,
    imprint: Long?,
    helpAndFeedback: Long?,
    repository: SyncRepository,
): SyncData? = SyncCoroutine(ads, atm, blockCard, branch, imprint, helpAndFeedback, repository)()
