/*
 * Retrofit declaration of the customer EAM endpoints: list, save or update, and cancel, all under
 * customers/current/eams. The paths have no leading slash, so Retrofit resolves them against the
 * path of the configured base URL.
 */
package at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEam;
import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceSaveOrUpdateRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each call runs when its RxJava type is subscribed to. The Completable methods report only
 * success or error, and cancelEam puts id into the path using Retrofit's default URL encoding.
 */
public interface CustomerResourceApi
{
    /**
     * fetchEams (GET /customers/current/eams)
     *
     * @return Observable<List<EamUiServiceEam>>
     */
    @GET( "customers/current/eams" )
    Observable<List<EamUiServiceEam>> fetchEams();

    /**
     * saveOrUpdateEam (POST /customers/current/eams)
     *
     * @return Completable
     */
    @POST( "customers/current/eams" )
    @Headers( "Content-Type:application/json" )
    Completable saveOrUpdateEam( @Body EamUiServiceSaveOrUpdateRequest eamUiServiceSaveOrUpdateEamRequest );

    /**
     * cancelEam (DELETE /customers/current/eams/{id})
     *
     * @return Completable
     */
    @DELETE( "customers/current/eams/{id}" )
    Completable cancelEam( @Path( "id" ) String id );
}
