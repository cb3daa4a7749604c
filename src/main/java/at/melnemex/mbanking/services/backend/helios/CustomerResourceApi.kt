/*
 * Retrofit endpoints on the current customer's eams collection: list them, create or update with
 * POST, and delete by identification.
 */
package at.melnemex.mbanking.services.backend.helios

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEam
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceSaveOrUpdateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerResourceApi {

    /**
     * Returns Response<Unit>, so a non-2xx status does not throw and the caller must check it.
     * fetchEams returns the body directly, so a non-2xx status there throws.
     */
    @DELETE("customers/current/eams/{id}")
    suspend fun cancelEam(
        @Path("id") eamIdentification: String
    ): Response<Unit>

    @GET("customers/current/eams")
    suspend fun fetchEams(): List<EamUiServiceEam>

    @POST("customers/current/eams")
    suspend fun saveOrUpdateEam(
        @Body eamUiServiceSaveOrUpdateRequest: EamUiServiceSaveOrUpdateRequest
    ): Response<Unit>
}
