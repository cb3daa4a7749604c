package at.garlenia.eos2.android.client.core.authmobileapp.rest;

import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppLinkCode;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * Creates link codes for the session that the bearer token of the request belongs to.
 */
public interface LinkCodeResourceApi {
    @POST("linkcodes/banking/current")
    Observable<AuthMobileAppLinkCode> createCurrentBankingLinkCode();
}
