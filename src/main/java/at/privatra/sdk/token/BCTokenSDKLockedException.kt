package at.privatra.sdk.token

/** The SDK is locked and must be unlocked first. */
class BCTokenSDKLockedException : BCTokenException("SDK_LOCKED")
