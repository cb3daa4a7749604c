/*
 * Obtains an access token and refresh token from the authentication REST API and keeps the latest
 * pair, with their expiry times, in four public mutable properties. fetchTokenFromSession trades
 * the current banking session id for a token pair. refreshAccessToken trades the stored refresh
 * token for a new pair, so a refresh token must already be stored, by a successful fetch or set
 * from outside. Both methods are synchronized on the instance, block the calling thread on the
 * Retrofit call and return the new access token or null.
 */
package at.melnemex.mbanking.services.authentication

import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppIntegrityBrokerToken
import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppRefreshToken
import at.garlenia.eos2.android.client.core.authmobileapp.rest.LinkCodeResourceApi
import at.melnemex.mbanking.services.session.SessionManager
import dagger.Lazy
import java.time.OffsetDateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Dependencies are dagger Lazy wrappers, so each one is resolved with get() only when a method
 * first needs it.
 */
class AuthenticationSessionManager(
        private val bankingSessionService: Lazy<SessionManager>,
        private val authenticationResourceApiSync: Lazy<AuthenticationResourceApiSync>,
        val linkCodeResourceApi: Lazy<LinkCodeResourceApi>
) {

    /**
     * All four token fields are overwritten together only when a response has a body; a failed
     * call leaves the previous values in place.
     */
    var accessToken: String? = null
    var accessTokenExpiresAt: OffsetDateTime? = null
    var refreshToken: String? = null
    var refreshTokenExpiresAt: OffsetDateTime? = null

    @Synchronized
    fun fetchTokenFromSession(): String? {
        logger.debug("Fetch access token from session!")
        return try {
            // Any exception in this block, including a NullPointerException from a !! here or a
            // network failure, is caught below and turned into a null result.
            val api = authenticationResourceApiSync.get()!!
            val sessionId = bankingSessionService.get()!!.session.sessionId
            // the backend expects only the part of the session id before '#'
            val response = api.createFromSession(
                    AuthMobileAppIntegrityBrokerToken().apply { this.session = sessionId?.substringBefore("#") ?: "" }
            )?.execute()
            // Retrofit gives a null body for an unsuccessful HTTP status, so the let block is
            // skipped and null is returned without touching the stored tokens.
            response?.body()?.let {
                accessToken = it.token
                refreshToken = it.refreshToken
                accessTokenExpiresAt = it.expiresAt
                refreshTokenExpiresAt = it.refreshExpiresAt
                logger.debug("Fetched from session, accesstoken expires at {} !", accessTokenExpiresAt.toString())
                accessToken
            }
        } catch (e: Exception) {
            logger.warn("Access token was not fetched from session! " + e.message)
            null
        }
    }

    @Synchronized
    fun refreshAccessToken(): String? {
        logger.debug("Render token expired, refresh access token!")
        // This local copy shadows the property, which is why the field is assigned through
        // this.refreshToken inside the let block.
        val refreshToken = refreshToken
        val layoutRefreshToken = AuthMobileAppRefreshToken()
        // This !! runs before the try, so with no stored refresh token a NullPointerException
        // reaches the caller instead of a null result.
        layoutRefreshToken.token = refreshToken!!
        return try {
            val response = authenticationResourceApiSync.get()!!.createFromToken(
                    layoutRefreshToken
            )?.execute()
            response?.body()?.let {
                accessToken = it.token
                this.refreshToken = it.refreshToken
                accessTokenExpiresAt = it.expiresAt
                refreshTokenExpiresAt = it.refreshExpiresAt
                logger.debug("Successfully refreshed accesstoken, new accesstoken expires at {}!", accessTokenExpiresAt.toString())
                accessToken
            }
        } catch (e: Exception) {
            logger.warn("Access token was not refreshed! " + e.message)
            null
        }
    }


    companion object {
        private val logger: Logger = LoggerFactory.getLogger(AuthenticationSessionManager::class.java)
    }

}
