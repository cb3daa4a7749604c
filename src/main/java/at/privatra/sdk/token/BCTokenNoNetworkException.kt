package at.privatra.sdk.token

/** No network connection is available. */
class BCTokenNoNetworkException : BCTokenException("NO_NETWORK")
