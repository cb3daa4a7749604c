/*
 * Retrofit call that loads, as an RxJava Observable, the account list returned for a portal
 * number.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationValidAccountResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountResourceApi {
    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("accounts")
    Observable<List<CategorizationValidAccountResponse>> getValidAccountsForUser(@Query("portalNumber") String portalNumber);
}
