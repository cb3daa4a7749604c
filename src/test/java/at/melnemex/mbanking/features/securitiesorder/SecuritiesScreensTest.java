package at.melnemex.mbanking.features.securitiesorder;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.business.models.DepotInformation;
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder;
import at.melnemex.mbanking.business.models.Security;
import at.melnemex.mbanking.features.depot.DepotViewModel;
import at.melnemex.mbanking.features.depot.PageChanged;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoState;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus;
import at.melnemex.mbanking.features.securitiesorder.securityorder.AmountUpdatedText;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SubmitOrder;
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel;
import at.melnemex.mbanking.features.securitydetails.SellAction;

import at.melnemex.mbanking.business.models.InvestmentOrderState;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.LoadAction;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Security details, the order flow and the order book against the stand-in's depot. */
@RunWith(StandInRunner.class)
public class SecuritiesScreensTest {

    /** Logs in (with the features, as LoginFragment does) and opens the depot's first page: its account and details. */
    static Pair<InvestmentPortfolioAccount, DepotInformation> depotPage() throws Exception {
        StandInRunner.await(StandInRunner.logIn().getFeatures());
        DepotViewModel depot = viewModel(DepotViewModel.class, Map.of());
        await(() -> depot.getUiStateFlow().getValue().getUiSetup() != null);
        depot.onAction(new PageChanged(0));
        await(() -> depot.getUiStateFlow().getValue().getUiSetup().get(0).getSecond() != null);
        return depot.getUiStateFlow().getValue().getUiSetup().get(0);
    }

    static PreparedInvestmentOrder sell(Pair<InvestmentPortfolioAccount, DepotInformation> page) throws Exception {
        Security security = page.getSecond().getSecurities().get(0);
        SecurityDetailsViewModel details = viewModel(SecurityDetailsViewModel.class, Map.of("security", security, "account", page.getFirst()));
        details.onAction(SellAction.INSTANCE);
        await(() -> details.getState().getValue().getPreparedInvestmentOrder() != null || details.getState().getValue().getError() != null);
        assertNull(details.getState().getValue().getError());
        return details.getState().getValue().getPreparedInvestmentOrder();
    }

    @Test
    public void sellingFromTheSecurityDetailsPreparesAnOrderForTheHeldPosition() throws Exception {
        PreparedInvestmentOrder order = sell(depotPage());
        assertEquals("SELL", order.getInvestmentOrder().getOrderType().name());
        assertEquals("77777777", order.getInvestmentOrder().getDepotAccountNumber());
        assertEquals(1, order.getExistingPositions().size());
        assertEquals(0, new java.math.BigDecimal("10").compareTo(order.getExistingPositions().get(0).getAmount().getAmount()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConfirmedSellOrderReachesTheStandInsOrderBook() throws Exception {
        Pair<InvestmentPortfolioAccount, DepotInformation> page = depotPage();
        PreparedInvestmentOrder prepared = sell(page);
        SecurityOrderViewModel form = viewModel(SecurityOrderViewModel.class,
                Map.of("preparedInvestmentOrder", prepared, "selectedAccount", page.getFirst(), "toReactivate", false));
        form.handleAction(new AmountUpdatedText("4"));
        form.handleAction(SubmitOrder.INSTANCE);
        await(() -> form.getReadOnlyState().getValue().getNavigateNext() || form.getReadOnlyState().getValue().getError() != null);
        assertNull(form.getReadOnlyState().getValue().getError());

        Map<String, Object> args = new HashMap<>();
        args.put("order", form.getReadOnlyState().getValue().getCurrentInvestmentOrder());
        args.put("investmentAccount", page.getFirst());
        args.put("isCancelOrder", false);
        args.put("ownBond", false);
        args.put("transactionStatus", TransactionStatus.INFO);
        args.put("dotsCount", 4);
        args.put("showLawInformation", false);
        SecuritiesOrderInfoViewModel info = viewModel(SecuritiesOrderInfoViewModel.class, args);
        await(() -> info.getUiStateFlow().getValue().getSelectedDevice() != null);  // the default signing device
        info.onAction(at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ConfirmAction.INSTANCE);
        await(() -> info.transactionId != null || info.getUiStateFlow().getValue().getError() != null);
        assertNull(info.getUiStateFlow().getValue().getError());

        // The signing device approves it: the bank's socket reports the result ready, and the screen loads it.
        await(() -> info.getUiStateFlow().getValue().getTransactionStatus() != TransactionStatus.INFO);
        assertEquals(String.valueOf(info.getUiStateFlow().getValue().getError()), TransactionStatus.ACCEPTED, info.getUiStateFlow().getValue().getTransactionStatus());
        assertEquals("77777777", info.getUiStateFlow().getValue().getInvestmentOrderResult().getDepotAccountNumber());

        // The stand-in booked the order: the order book shows it under the depot.
        OrderBookOverviewViewModel book = viewModel(OrderBookOverviewViewModel.class, Map.of());
        book.onAction(LoadAction.INSTANCE);
        await(() -> book.getUiStateFlow().getValue().getUiSetup() != null || book.getUiStateFlow().getValue().getError() != null);
        assertNull(book.getUiStateFlow().getValue().getError());
        List<?> cards = book.getUiStateFlow().getValue().getUiSetup();
        assertEquals(1, cards.size());
        Map<String, List<InvestmentOrderState>> byDay = ((Pair<?, Map<String, List<InvestmentOrderState>>>) cards.get(0)).getSecond();
        assertEquals(1, byDay.size());
        InvestmentOrderState placed = byDay.values().iterator().next().get(0);
        assertEquals("AT0000000001", placed.getSecurityIdentification());
        assertEquals("SELL", placed.getBusinessType());
        assertEquals(0, new java.math.BigDecimal("4").compareTo(placed.getAmount().getAmount()));
    }
}
