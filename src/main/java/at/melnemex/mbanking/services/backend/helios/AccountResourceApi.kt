/*
 * Retrofit interface listing the user's valid accounts. Retrofit leaves out a null portalNumber
 * query parameter, so calling with no argument sends no filter.
 */
package at.melnemex.mbanking.services.backend.helios

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationValidAccountResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountResourceApi {

    @GET("accounts")
    suspend fun getValidAccountsForUser(
        @Query("portalNumber") portalNumber: String? = null
    ): List<CategorizationValidAccountResponse>
}
