/*
 * Retrofit declaration of a single endpoint, POST validations. It sends an
 * EamUiServiceValidationRequest as the JSON body and emits the EamUiServiceEam returned for it;
 * the relative path resolves against the base URL.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEam;
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceValidationRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ValidationResourceApi
{
    /**
     * validateEam (POST /validations)
     *
     * @return Observable<EamUiServiceEam>
     */
    @POST( "validations" )
    @Headers( "Content-Type:application/json" )
    Observable<EamUiServiceEam> validateEam( @Body EamUiServiceValidationRequest eamUiServiceValidateEmvRequest );
}
