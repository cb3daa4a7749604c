package at.privatra.sdk.token

/** The server or the SDK failed to handle the request. */
class BCTokenInternalException : BCTokenException("INTERNAL_ERROR")
