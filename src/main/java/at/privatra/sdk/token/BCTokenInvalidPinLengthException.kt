package at.privatra.sdk.token

/** The PIN has the wrong length. */
class BCTokenInvalidPinLengthException : BCTokenException("INVALID_PIN_LENGTH")
