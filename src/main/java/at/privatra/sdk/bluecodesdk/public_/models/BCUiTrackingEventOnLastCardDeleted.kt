package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After an user has deleted a card from the wallet and the card was the last remaining card.
 */
object BCUiTrackingEventOnLastCardDeleted : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
