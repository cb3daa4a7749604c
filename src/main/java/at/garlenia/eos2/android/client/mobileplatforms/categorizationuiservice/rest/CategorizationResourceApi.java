/*
 * Retrofit call that posts a categorization update request to the server, with Gson writing it as
 * the JSON body.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategorizationUpdateRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CategorizationResourceApi {
    /**
     * The result is a Completable, so only success or an error reaches the caller and any response
     * body is ignored.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("categorizations/current")
    Completable updateTurnoverCategorization(@Body CategorizationUiServiceCategorizationUpdateRequest categorizationUiServiceCategorizationUpdateRequest);
}
