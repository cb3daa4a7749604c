package at.privatra.sdk.token

/** The request is not allowed in the SDK's current state. */
class BCTokenNotAllowedException : BCTokenException("NOT_ALLOWED")
