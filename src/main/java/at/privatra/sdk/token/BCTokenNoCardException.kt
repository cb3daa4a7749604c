package at.privatra.sdk.token

/** The user has no card to use. */
class BCTokenNoCardException : BCTokenException("NO_CARD")
