/*
 * Retrofit call that fetches one document's data by its key as an RxJava Observable; the key is
 * placed, URL-encoded, in the path.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceDocumentData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DocumentResourceApi {
    @GET("documents/{documentKey}")
    Observable<CategorizationUiServiceDocumentData> getPDFDocument(@Path("documentKey") String documentKey);
}
