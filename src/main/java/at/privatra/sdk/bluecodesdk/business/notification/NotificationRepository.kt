package at.privatra.sdk.bluecodesdk.business.notification

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * Accepts UI events through post and exposes an event stream to collect.
 */
internal interface NotificationRepository {
    fun post(event: BCUiEvent)
    val event: SharedFlow<BCUiEvent>

}
