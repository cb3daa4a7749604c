package at.melnemex.mbanking.features.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import at.dravolio.mbanking.app.ViewModelCImpl;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.business.models.DepotInformation;
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.business.models.Security;

import at.melnemex.mbanking.features.financialoverview.AccountGroupHeaderItem;
import at.melnemex.mbanking.features.financialoverview.AccountItem;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewUiState;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel;
import at.melnemex.mbanking.features.financialoverview.LoadAccountsAction;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailState;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel;

import at.melnemex.mbanking.business.models.SearchedSecurity;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.QueryChangedAction;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ConfirmAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.ConfirmBailInAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SetSelectedSecurity;
import at.melnemex.mbanking.features.securitiesorder.securityorder.AmountUpdatedText;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SubmitOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The depot screens against the stand-in: the depot pages and their positions. */
@RunWith(StandInRunner.class)
public class DepotScreensTest {

    /** A view model as Hilt's factory hands it to a screen: from the object graph's view model component. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T viewModel(Class<T> type, Map<String, Object> args) {
        return (T) new ViewModelCImpl(StandInRunner.component(), null, new SavedStateHandle(args))
                .getHiltViewModelMap().get(type).get();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theDepotPageShowsItsPositions() throws Exception {
        StandInRunner.await(StandInRunner.logIn().getFeatures());  // as LoginFragment does after the login
        DepotViewModel vm = viewModel(DepotViewModel.class, Map.of());
        await(() -> vm.getUiStateFlow().getValue().getUiSetup() != null || vm.getUiStateFlow().getValue().getError() != null);
        assertNull(vm.getUiStateFlow().getValue().getError());
        Map<Integer, Pair<InvestmentPortfolioAccount, DepotInformation>> pages = vm.getUiStateFlow().getValue().getUiSetup();
        assertEquals(1, pages.size());
        assertEquals("77777777", pages.get(0).getFirst().getNumber());
        assertTrue(vm.getUiStateFlow().getValue().isOrderAvailable());

        vm.onAction(new PageChanged(0));
        await(() -> vm.getUiStateFlow().getValue().getUiSetup().get(0).getSecond() != null
                || vm.getUiStateFlow().getValue().getError() != null);
        assertNull(vm.getUiStateFlow().getValue().getError());
        DepotInformation depot = vm.getUiStateFlow().getValue().getUiSetup().get(0).getSecond();
        Security position = depot.getSecurities().get(0);
        assertEquals("Alpine Energy AG", position.getDescription1());
        assertEquals("AT0000000001", position.getIsin());
        assertEquals(0, new java.math.BigDecimal("1015.00").compareTo(position.getMarketValueInPortfolioCurrency().getAmount()));
        assertEquals(0, new java.math.BigDecimal("1015.00").compareTo(depot.getPortfolioDetails().getMarketValueSum().getAmount()));
    }

    @Test
    public void theFinancialOverviewGroupsTheAccountsUnderTheirCategories() throws Exception {
        StandInRunner.logIn();
        FinancialOverviewViewModel vm = viewModel(FinancialOverviewViewModel.class, Map.of());
        vm.onAction(LoadAccountsAction.INSTANCE);
        await(() -> vm.getStateFlow().getValue().getAccountHeaderGrouped() != null || vm.getStateFlow().getValue().getError() != null);
        FinancialOverviewUiState state = vm.getStateFlow().getValue();
        assertNull(state.getError());
        List<String> headers = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (Map.Entry<AccountGroupHeaderItem, List<AccountItem>> group : state.getAccountHeaderGrouped().entrySet()) {
            headers.add(group.getKey().getCategoryName());
            for (AccountItem item : group.getValue()) rows.add(item.getAccountNumber() + " " + item.getAmountBalanceText());
        }
        assertEquals(List.of("Accounts", "Savings", "Depots"), headers);
        assertEquals(6, rows.size()); // the current accounts (Austrian, Czech, Slovak, Hungarian), the savings account, the depot
        assertTrue(rows.get(0), rows.get(0).startsWith("12345678 2") && rows.get(0).contains("450"));
        assertTrue(rows.get(5), rows.get(5).startsWith("77777777 1") && rows.get(5).contains("015"));
    }

    @Test
    public void thePortfolioDetailShowsTheDepotsSettlementAccount() throws Exception {
        StandInRunner.logIn();
        DepotViewModel depot = viewModel(DepotViewModel.class, Map.of());
        await(() -> depot.getUiStateFlow().getValue().getUiSetup() != null);
        depot.onAction(new PageChanged(0));
        await(() -> depot.getUiStateFlow().getValue().getUiSetup().get(0).getSecond() != null);
        Pair<InvestmentPortfolioAccount, DepotInformation> page = depot.getUiStateFlow().getValue().getUiSetup().get(0);

        InvestmentPortfolioDetailViewModel vm = viewModel(InvestmentPortfolioDetailViewModel.class,
                Map.of("account", page.getFirst(), "portfolioDetails", page.getSecond().getPortfolioDetails()));
        await(() -> !vm.getUiState().getValue().getLoading() || vm.getUiState().getValue().getError() != null);
        InvestmentPortfolioDetailState state = vm.getUiState().getValue();
        assertNull(state.getError());
        assertEquals(1, state.getSettlementAccounts().size());
        assertEquals("12345678", state.getSettlementAccounts().get(0).getNumber());
        assertEquals(0, new java.math.BigDecimal("2450").compareTo(state.getSettlementAccounts().get(0).getBalance().getAmount()));
    }

    @Test
    public void aBuyOrderFromTheDepotsBuyButtonIsAcceptedOverTheWebSocket() throws Exception {
        StandInRunner.await(StandInRunner.logIn().getFeatures());
        DepotViewModel depot = viewModel(DepotViewModel.class, Map.of());
        await(() -> depot.getUiStateFlow().getValue().getUiSetup() != null);
        InvestmentPortfolioAccount account = depot.getUiStateFlow().getValue().getUiSetup().get(0).getFirst();
        assertTrue("the depot page shows its buy button", depot.getUiStateFlow().getValue().isOrderAvailable() && account.getInvestmentTransferable());

        // The buy form (SecuritiesSelectionFormScreen): its depots, a security found by the search, then the prepared order.
        SecuritiesSelectionFormViewModel form = viewModel(SecuritiesSelectionFormViewModel.class, Map.of());
        form.onAction(at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.LoadAccountsAction.INSTANCE);
        await(() -> form.getUiState().getValue().getPortfolioAccount() != null || form.getUiState().getValue().getError() != null);
        assertEquals("77777777", form.getUiState().getValue().getPortfolioAccount().getNumber());
        SearchSecurityViewModel search = viewModel(SearchSecurityViewModel.class, Map.of());
        search.handleAction(new QueryChangedAction("Rhine"));
        await(() -> !search.getUiState().getValue().getSecurities().isEmpty() || search.getUiState().getValue().getError() != null);
        SearchedSecurity found = search.getUiState().getValue().getSecurities().get(0).getSecurities().get(0);
        form.onAction(new SetSelectedSecurity(found));
        form.onAction(ConfirmBailInAction.INSTANCE);
        await(() -> form.getUiState().getValue().getPreparedInvestmentOrder() != null || form.getUiState().getValue().getError() != null);
        assertNull(form.getUiState().getValue().getError());

        SecurityOrderViewModel order = viewModel(SecurityOrderViewModel.class, Map.of("preparedInvestmentOrder",
                form.getUiState().getValue().getPreparedInvestmentOrder(), "selectedAccount", account, "toReactivate", false));
        order.handleAction(new AmountUpdatedText("2"));
        order.handleAction(SubmitOrder.INSTANCE);
        await(() -> order.getReadOnlyState().getValue().getNavigateNext() || order.getReadOnlyState().getValue().getError() != null);
        assertNull(order.getReadOnlyState().getValue().getError());
        Map<String, Object> args = new HashMap<>();
        args.put("order", order.getReadOnlyState().getValue().getCurrentInvestmentOrder());
        args.put("investmentAccount", account);
        args.put("isCancelOrder", false);
        args.put("ownBond", false);
        args.put("transactionStatus", TransactionStatus.INFO);
        args.put("dotsCount", 4);
        args.put("showLawInformation", false);
        SecuritiesOrderInfoViewModel info = viewModel(SecuritiesOrderInfoViewModel.class, args);
        await(() -> info.getUiStateFlow().getValue().getSelectedDevice() != null);
        info.onAction(ConfirmAction.INSTANCE);
        await(() -> info.getUiStateFlow().getValue().getTransactionStatus() != TransactionStatus.INFO);
        assertEquals(String.valueOf(info.getUiStateFlow().getValue().getError()), TransactionStatus.ACCEPTED, info.getUiStateFlow().getValue().getTransactionStatus());

        // The depot now holds the bought pieces.
        depot.onAction(new PageChanged(0));
        await(() -> depot.getUiStateFlow().getValue().getUiSetup().get(0).getSecond() != null);
        List<String> held = new ArrayList<>();
        for (Security s : depot.getUiStateFlow().getValue().getUiSetup().get(0).getSecond().getSecurities()) {
            held.add(s.getIsin() + " " + s.getAmount().getAmount().stripTrailingZeros().toPlainString());
        }
        assertTrue(held.toString(), held.contains("DE0000000003 2"));
    }
}
