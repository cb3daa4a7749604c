package at.privatra.sdk.token

/** The card is in a state that does not allow the request. */
class BCTokenCardInvalidStateException : BCTokenException("CARD_INVALID_STATE")
