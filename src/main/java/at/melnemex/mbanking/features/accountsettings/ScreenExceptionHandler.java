/*
 * Forwards uncaught coroutine errors to the screen whose view model, or the one image loader,
 * built the handler. Each constructor stores the owner and a kind tag from 0 to 16 that is fixed
 * by the owner's type. handleException reads that tag and passes the owner and the error to
 * ScreenErrorsKt.reportScreenError. The element is keyed by CoroutineExceptionHandler.Key, so a
 * coroutine context holds at most one such handler, and a later one added under the same key
 * replaces it.
 */
package at.melnemex.mbanking.features.accountsettings;

import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesViewModel;
import at.melnemex.mbanking.features.depot.DepotViewModel;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultViewModel;
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel;
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that writes the caught error into the UI state of the owning screen.
 */
public final class ScreenExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The constructor that was called fixes this tag: 0 to 15 for the view model types and 16 for
     * the image loader. handleException only tests it against 16.
     */
    public final int kind;
    /**
     * Holds the view model or image loader that was passed in, typed as Object, so kind is the
     * only record of its type; reportScreenError receives it.
     */
    public final Object owner;

    /**
     * With kind 16, handleException drops every error from coroutines that use this handler, so
     * nothing is reported for this owner.
     */
    public ScreenExceptionHandler(coil.ImageLoader imageLoader) {
        // Registering under the standard key is what lets the coroutine machinery find this
        // element as the context's exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = 16;
        this.owner = imageLoader;
    }

    /**
     * From here on, each view model constructor sets its own kind, 0 to 15 in constructor order,
     * and all of them take the same reporting path.
     */
    public ScreenExceptionHandler(AccountSettingsViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(CurrencyConverterChooseFavoritesViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(DepotViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(FinancialOverviewViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 3;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(InvestmentPortfolioDetailViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 4;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(OrderBookInfoViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 5;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(OrderBookOverviewViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 6;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(OrderBookSearchViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 7;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(OrderBookSearchResultViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 8;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(InvestorProfileViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 9;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(SearchSecurityViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 10;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(SecuritiesOrderInfoViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 11;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(SecuritiesOrderSummaryViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 12;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(SecuritiesSelectionFormViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 13;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(SecurityOrderViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 14;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(SecurityDetailsViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 15;
        this.owner = viewModel;
    }

    /**
     * The coroutine machinery calls this with the failing coroutine's context and its error.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        // kind 16 (the image loader) has no screen state, so its errors are ignored.
        if (kind != 16) {
            // Example: a handler built from a DepotViewModel has kind 2. When a coroutine in its
            // context throws, 2 is not 16, so reportScreenError(depotViewModel, e) runs.
            ScreenErrorsKt.reportScreenError(this.owner, e);
        }
    }
}
