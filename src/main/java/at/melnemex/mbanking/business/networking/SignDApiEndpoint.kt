/*
 * Declares a Retrofit endpoint that POSTs a SignDHandshakeRequest body to v1/ident/handshake/ and
 * returns the Response wrapper, error replies included.
 */
package at.melnemex.mbanking.business.networking

import at.melnemex.mbanking.business.networking.models.SignDHandshakeRequest
import at.melnemex.mbanking.business.networking.models.SignDHandshakeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SignDApiEndpoint {
    @POST("v1/ident/handshake/")
    suspend fun handshake(@Body request: SignDHandshakeRequest): Response<SignDHandshakeResponse>
}
