/*
 * Retrofit calls for managing categories. Create and update send a JSON body and get the resulting
 * category back, delete removes one by id, and a GET loads the main-category hierarchy. Each call
 * returns an RxJava type, so no request is made until it is subscribed.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategoryResponse;
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCreateCategoryRequest;
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceMappingMainCategoryWithChildrenWrapper;
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceUpdateCategoryRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CategoryResourceApi {
    @Headers({
            "Content-Type:application/json"
    })
    @POST("categories/current")
    Observable<CategorizationUiServiceCategoryResponse> createCategory(@Body CategorizationUiServiceCreateCategoryRequest categorizationUiServiceCreateCategoryRequest);

    /**
     * The id fills the {id} path segment and is URL-encoded by Retrofit; the Completable carries
     * no body, only completion or failure.
     */
    @DELETE("categories/{id}/current")
    Completable deleteCategory(@Path("id") String id);

    @GET("categories/hierarchies/current")
    Observable<CategorizationUiServiceMappingMainCategoryWithChildrenWrapper> searchCategoriesAsParentChild();

    /**
     * Same path as createCategory; only the HTTP method (PUT instead of POST) and the request type
     * differ.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PUT("categories/current")
    Observable<CategorizationUiServiceCategoryResponse> updateCategory(@Body CategorizationUiServiceUpdateCategoryRequest categorizationUiServiceUpdateCategoryRequest);
}
