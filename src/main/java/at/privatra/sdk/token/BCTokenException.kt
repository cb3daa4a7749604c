package at.privatra.sdk.token

/**
 * Base of the token SDK's errors. The message is an error code (such as NO_ACTIVE_CARD) that
 * callers may hand on.
 */
open class BCTokenException : Exception {
    constructor(errorMessage: String?) : super(errorMessage)

    constructor(errorMessage: String?, cause: Throwable?) : super(errorMessage, cause)
}
