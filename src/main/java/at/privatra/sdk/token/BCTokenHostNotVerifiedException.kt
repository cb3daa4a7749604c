package at.privatra.sdk.token

/** The server's certificate could not be verified. */
class BCTokenHostNotVerifiedException : BCTokenException("HOST_NOT_VERIFIED")
