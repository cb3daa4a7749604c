package at.privatra.sdk.bluecodesdk.public_.models

import java.io.Serializable

/**
 * Event emitted by the SDK UI. Receiving components may handle or ignore it.
 */
abstract class BCUiEvent(
    internal val eventType: BCUiEventType = BCUiEventType.INTERNAL
) : Serializable {

    /**
     * action name used to differentiate event classes
     */
    abstract val actionName: String

    /**
     * Every subclass shares this one compile-time key; renaming it changes all events.
     */
    companion object {
        internal const val EXTRAS_KEY = "DATA"
    }
}
