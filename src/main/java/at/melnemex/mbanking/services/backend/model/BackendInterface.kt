/*
 * Two Retrofit calls that POST a BackendRequest with extra headers to the same endpoint. post
 * returns an RxJava Observable. post2 is a suspend call returning Response, so the caller reads
 * the status and body itself.
 */
package at.melnemex.mbanking.services.backend.model

import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

@Suppress("unused")
interface BackendInterface {
    @POST("international-services/")
    fun post(
        @Body backendRequest: BackendRequest,
        @HeaderMap headerMap: Map<String, String?>?
    ): Observable<BackendResponse>

    @POST("international-services/")
    suspend fun post2(
        @Body backendRequest: BackendRequest,
        @HeaderMap headerMap: Map<String, String?>?
    ): Response<BackendResponse>
}
