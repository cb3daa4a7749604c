/*
 * Retrofit endpoint that POSTs a validation request and returns the resulting eam. A non-2xx
 * status throws because the return type is the body itself.
 */
package at.melnemex.mbanking.services.backend.helios

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEam
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceValidationRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ValidationResourceApi {

    @POST("validations")
    suspend fun validateEam(
        @Body eamUiServiceValidationRequest: EamUiServiceValidationRequest
    ): EamUiServiceEam
}
