/*
 * Retrofit read-only queries over turnovers: a categorized turnover list, per-category sums and
 * overall sums. All three take an account number and a date range as query parameters, and the
 * first two also take a currency. Each returns an RxJava Observable, so no request runs until it
 * is subscribed.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest;

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategoryParentSum;
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceSummariesWrapper;
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceTurnoverWithCategoryWrapper;

import io.reactivex.Observable;

import java.time.LocalDate;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TurnoverResourceApi {
    /**
     * Any null argument is left out of the query string. LocalDate values are written with
     * toString unless a string converter is registered, which gives the ISO yyyy-MM-dd form.
     */
    @GET("turnovers/current")
    Observable<CategorizationUiServiceTurnoverWithCategoryWrapper> getCategorizedTurnovers(@Query("accountNumber") String accountNumber, @Query("dateFrom") LocalDate dateFrom, @Query("dateTo") LocalDate dateTo, @Query("currency") String currency, @Query("categoryId") String categoryId, @Query("positiveAmount") Boolean positiveAmount, @Query("addChildSum") Boolean addChildSum);

    /**
     * The response body is a bare JSON array of parent sums, each holding its own child sums.
     */
    @GET("turnovers/categories/sums/current")
    Observable<List<CategorizationUiServiceCategoryParentSum>> getCategorySum(@Query("accountNumber") String accountNumber, @Query("dateFrom") LocalDate dateFrom, @Query("dateTo") LocalDate dateTo, @Query("currency") String currency);

    @GET("turnovers/sums/current")
    Observable<CategorizationUiServiceSummariesWrapper> getTurnoverSum(@Query("accountNumber") String accountNumber, @Query("dateFrom") LocalDate dateFrom, @Query("dateTo") LocalDate dateTo);
}
