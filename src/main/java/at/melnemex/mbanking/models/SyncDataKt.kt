/*
 * Builds SyncData from a backend SyncResponse by passing each section field across unchanged;
 * JvmName fixes the Java-facing class name.
 */
@file:JvmName("SyncDataKt")

package at.melnemex.mbanking.models

import at.melnemex.mbanking.services.backend.model.responses.SyncResponse

fun SyncData.Companion.from(source: SyncResponse): SyncData {
    return SyncData(
        atm = source.atm,
        blockCard = source.blockCard,
        ads = source.ads,
        helpAndFeedback = source.helpAndFeedback,
        imprintUrl = source.imprintUrl,
        branch = source.branch
    )
}
