package at.melnemex.mbanking.services.authentication

import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppAccessToken
import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppIntegrityBrokerToken
import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppRefreshToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Synchronous API implementation of
 * Authentication RestApi
 */
interface AuthenticationResourceApiSync {
    /**
     * Creates AuthMobileAppAccessToken by valid session
     *
     * @param authMobileAppIntegrityBrokerToken AuthMobileAppIntegrityBrokerToken object containing the session
     * @return Call<AuthMobileAppAccessToken>
     */
    @POST("authentications/sessions")
    @Headers("Content-Type:application/json")
    fun createFromSession(@Body authMobileAppIntegrityBrokerToken: AuthMobileAppIntegrityBrokerToken?): Call<AuthMobileAppAccessToken?>?

    /**
     * Creates AuthMobileAppAccessToken by valid refreshToken
     *
     * @param authMobileAppRefreshToken AuthMobileAppRefreshToken object containing the refreshToken
     * @return Call<AuthMobileAppAccessToken>
     */
    @POST("authentications/tokens")
    @Headers("Content-Type:application/json")
    fun createFromToken(@Body authMobileAppRefreshToken: AuthMobileAppRefreshToken?): Call<AuthMobileAppAccessToken?>?
}
