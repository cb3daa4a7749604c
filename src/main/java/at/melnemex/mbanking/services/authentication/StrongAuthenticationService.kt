package at.melnemex.mbanking.services.authentication

/**
 * Holds the data of a strong authentication in progress. Callers clear all four together while
 * holding this instance's lock, once the authentication has ended.
 */
class StrongAuthenticationService {
    @JvmField
    var cachedAuthenticationData: Any? = null

    @JvmField
    var cachedChallengeData: Any? = null

    @JvmField
    var cachedLoginData: Any? = null

    @JvmField
    var cachedTransactionData: Any? = null
}
