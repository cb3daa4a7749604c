package at.melnemex.mbanking.features.accountsettings;

import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavesViewModelPlaceholder;
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterUiState;
import at.melnemex.mbanking.features.depot.DepotUiState;
import at.melnemex.mbanking.features.depot.DepotViewModel;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewUiState;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailUiState;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoUiState;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewUiState;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchUiState;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewUiState;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewViewModel;
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileUiState;
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityUiState;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoUiState;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryUiState;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormUiState;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderUiState;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel;
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsUiState;
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.flow.p1;

/**
 * Coroutine exception handler that writes the caught error into the UI state of the owning screen.
 */
public final class ScreenExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException. Only the constructors set it, and it must agree with
     * the runtime type of owner, because each branch casts owner to one view model type.
     */
    public final int kind;
    /**
     * The object whose UI state receives the error. For kind 16 this is the image loader, which
     * handleException never reads.
     */
    public final Object owner;

    /**
     * Kind 16 has no case of its own and falls to the default branch, so errors reported through
     * this handler leave every UI state unchanged.
     */
    public ScreenExceptionHandler(coil.k_2 imageLoader) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 16;
        this.owner = imageLoader;
    }

    /**
     * Kinds 0 to 15 each pair with exactly one view model type. Adding a screen needs a new
     * constructor, a kind no other constructor uses, and a matching case.
     */
    public ScreenExceptionHandler(AccountSettingsViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.owner = viewModel;
    }

    public ScreenExceptionHandler(CurrencyConverterChooseFavesViewModelPlaceholder viewModel) {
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

    public ScreenExceptionHandler(OrderBookSearchResultOverviewViewModel viewModel) {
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
     * Each branch builds a new state from the current value with e passed into copy. The owner is
     * never replaced, only its uiState value.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        // An unexpected kind also lands in default, so a mismatched value drops the error rather
        // than failing.
        switch (kind) {
            case 0:
                {
                    // This cast assumes owner came from the AccountSettingsViewModel constructor.
                    // Any other owner paired with kind 0 throws ClassCastException here.
                    p1 state = ((AccountSettingsViewModel) this.owner).uiState;
                    Object value;
                    // The loop body is empty because all the work is in the condition. The value
                    // is re-read on every pass and a fresh copy is built from it. The loop ends
                    // only when state.i returns true for that pair.
                    while (!state.i(value = state.getValue(),
                            AccountSettingsUiState.copy((AccountSettingsUiState) value, null, false, false, false, null,
                            null, false, e, null, false, 7935))) {}
                    return;
                }
            case 1:
                {
                    p1 state = ((CurrencyConverterChooseFavesViewModelPlaceholder) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            CurrencyConverterUiState.copy((CurrencyConverterUiState) value,
                            null, null, 0, false, e, 15))) {}
                    return;
                }
            case 2:
                {
                    p1 state = ((DepotViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            DepotUiState.copy((DepotUiState) value,
                            null, false, false, e, 15))) {}
                    return;
                }
            case 3:
                {
                    p1 state = ((FinancialOverviewViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            FinancialOverviewUiState.copy((FinancialOverviewUiState) value,
                            null, false, false, false, e, null, null, 239))) {}
                    return;
                }
            case 4:
                {
                    p1 state = ((InvestmentPortfolioDetailViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            InvestmentPortfolioDetailUiState.copy((InvestmentPortfolioDetailUiState) value,
                            e, null, null, null, 29))) {}
                    return;
                }
            case 5:
                {
                    p1 state = ((OrderBookInfoViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            OrderBookInfoUiState.copy((OrderBookInfoUiState) value,
                            null, null, null, e, null, false, null, null, 247))) {}
                    return;
                }
            case 6:
                {
                    p1 state = ((OrderBookOverviewViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            OrderBookOverviewUiState.copy((OrderBookOverviewUiState) value,
                            null, e, null, null, 61))) {}
                    return;
                }
            case 7:
                {
                    p1 state = ((OrderBookSearchViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            OrderBookSearchUiState.copy((OrderBookSearchUiState) value,
                            null, e, null, 11))) {}
                    return;
                }
            case 8:
                {
                    p1 state = ((OrderBookSearchResultOverviewViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            OrderBookSearchResultOverviewUiState.copy((OrderBookSearchResultOverviewUiState) value,
                            null, e, null, null, false, 29))) {}
                    return;
                }
            case 9:
                {
                    p1 state = ((InvestorProfileViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            InvestorProfileUiState.copy((InvestorProfileUiState) value,
                            null, false, null, false, null, e, null, 191))) {}
                    return;
                }
            case 10:
                {
                    p1 state = ((SearchSecurityViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            SearchSecurityUiState.copy((SearchSecurityUiState) value,
                            null, false, e, 7))) {}
                    return;
                }
            case 11:
                {
                    p1 state = ((SecuritiesOrderInfoViewModel) this.owner).uiState;
                    Object expected;
                    SecuritiesOrderInfoUiState updated;
                    // Same retry pattern written as a do-while. expected holds the exact value the
                    // copy was built from, and the two always go to state.i together.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        updated = SecuritiesOrderInfoUiState.copy((SecuritiesOrderInfoUiState) value,
                                false, false, e, false, null, null, null, null, null, null, null, null, false, null,
                                null, false, false, null, false, false, false, false, 16777211);
                    } while (!state.i(expected, updated));
                    return;
                }
            case 12:
                {
                    p1 state = ((SecuritiesOrderSummaryViewModel) this.owner).uiState;
                    Object expected;
                    SecuritiesOrderSummaryUiState updated;
                    do {
                        Object value;
                        expected = value = state.getValue();
                        updated = SecuritiesOrderSummaryUiState.copy((SecuritiesOrderSummaryUiState) value,
                                e, null, null, null, null, null, false, null, null, false, null, false, false, false,
                                1048573);
                    } while (!state.i(expected, updated));
                    return;
                }
            case 13:
                {
                    p1 state = ((SecuritiesSelectionFormViewModel) this.owner).uiState;
                    // This branch reads the state once and hands the copy to state.k with null as
                    // first argument. No retry loop runs here.
                    SecuritiesSelectionFormUiState updated = SecuritiesSelectionFormUiState.copy((SecuritiesSelectionFormUiState) state.getValue(),
                            null, null, null, false, false, null, null, false, null, e, 1535);
                    state.k(null, updated);
                    return;
                }
            case 14:
                {
                    p1 state = ((SecurityOrderViewModel) this.owner).uiState;
                    Object expected;
                    SecurityOrderUiState current;
                    // current is reassigned on each pass, so the copy built in the condition
                    // always derives from the value stored in expected on that same pass.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        current = (SecurityOrderUiState) value;
                    } while (!state.i(expected,
                            SecurityOrderUiState.copy(current, false, false, e, false, false, null, null, null, null, null, null, 0, false, 8187)));
                    return;
                }
            case 15:
                {
                    p1 state = ((SecurityDetailsViewModel) this.owner).uiState;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            SecurityDetailsUiState.copy((SecurityDetailsUiState) value,
                            e, false, null, 62))) {}
                    return;
                }
            default:
                {
                    // image loader errors are ignored
                    return;
                }
        }
    }
}
