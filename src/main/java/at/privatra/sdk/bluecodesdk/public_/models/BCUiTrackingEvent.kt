package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Events that can be used to integrate Tracking in app.
 *
 * All Tracking Events are not internal, since they need to be consumed by app and used
 * for tracking
 */
sealed class BCUiTrackingEvent(eventType: BCUiEventType): BCUiEvent(eventType) {

    companion object {
        // Action name shared by all tracking events
        val actionName: String = BCUiTrackingEvent::class.java.simpleName
    }

    /**
     * All subclasses share one actionName; telling them apart needs the concrete type.
     */
    override val actionName: String = Companion.actionName
}
