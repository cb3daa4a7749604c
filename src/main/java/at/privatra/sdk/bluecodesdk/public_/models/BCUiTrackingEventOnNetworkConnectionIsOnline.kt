package at.privatra.sdk.bluecodesdk.public_.models

/**
 * When the network connection is restored on a WalletScreen, LinkBankAccountScreen or PairingScreen.
 */
object BCUiTrackingEventOnNetworkConnectionIsOnline : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
