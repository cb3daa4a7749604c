package at.privatra.sdk.bluecodesdk.public_.models

/**
 * When the network connection is lost on a WalletScreen, LinkBankAccountScreen or PairingScreen.
 * Also when the device is switched to airplane mode.
 */
object BCUiTrackingEventOnNetworkConnectionIsOffline : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
