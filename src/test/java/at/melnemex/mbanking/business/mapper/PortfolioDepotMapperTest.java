package at.melnemex.mbanking.business.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.business.models.DepotInformation;
import at.melnemex.mbanking.business.models.PortfolioSettlementAccount;
import at.melnemex.mbanking.business.models.Security;
import at.melnemex.mbanking.business.networking.models.PortfolioDetails;
import at.melnemex.mbanking.services.account.AccountServiceMarker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** A depot's securities response becomes amounts in the right currencies. */
public class PortfolioDepotMapperTest {

    private static DepotInformation map(String details, String securities) throws Exception {
        Gson gson = new Gson();
        PortfolioDetails pd = details == null ? null : gson.fromJson(details, PortfolioDetails.class);
        List<at.melnemex.mbanking.business.networking.models.Security> list = securities == null ? null
                : gson.fromJson(securities, new TypeToken<List<at.melnemex.mbanking.business.networking.models.Security>>() { }.getType());
        return (DepotInformation) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new PortfolioDepotMapper(new AccountServiceMarker() { }).mapDepotInformation("EUR", pd, list, continuation));
    }

    @Test
    public void securitiesAndSettlementAccountsAreMappedInTheirCurrencies() throws Exception {
        DepotInformation depot = map("{\"marketValueSum\":\"1000,50\",\"settlementAccounts\":[{\"amountAvailable\":\"5\",\"balance\":\"6\","
                + "\"balanceInPortfolioCurrency\":\"6.5\",\"amountAvailableInPortfolioCurrency\":\"5.5\",\"exchangeRateToPortfolioCurrency\":\"1.1\"},"
                + "{\"amountAvailable\":\"1\",\"balance\":\"1\",\"balanceInPortfolioCurrency\":\"1\",\"amountAvailableInPortfolioCurrency\":\"1\","
                + "\"exchangeRateToPortfolioCurrency\":\"n/a\"}]}",
                "[{\"securityId\":\"S1\",\"amount\":\"12,5\",\"unit\":\"STK\",\"priceCurrent\":\"101.20\",\"priceUnit\":\"USD\","
                + "\"marketValueInPortfolioCurrency\":\"1265\",\"marketValueChangePercent\":\"2.5\"}]");

        assertEquals(new BigDecimal("1000.50"), depot.getPortfolioDetails().getMarketValueSum().getAmount());
        assertEquals("EUR", depot.getPortfolioDetails().getMarketValueSum().getCurrencyCode());
        List<PortfolioSettlementAccount> accounts = depot.getPortfolioDetails().getPortfolioSettlementAccounts();
        assertEquals(1, accounts.size());
        assertEquals("EUR", accounts.get(0).getBalanceInPortfolioCurrency().getCurrencyCode());
        assertEquals(new BigDecimal("1.1"), accounts.get(0).getExchangeRateToPortfolioCurrency());

        Security security = depot.getSecurities().get(0);
        assertEquals(new BigDecimal("12.5"), security.getAmount().getAmount());
        assertEquals("STK", security.getAmount().getCurrencyCode());
        assertEquals("USD", security.getPriceCurrent().getCurrencyCode());
        assertEquals("EUR", security.getMarketValueInPortfolioCurrency().getCurrencyCode());
        assertEquals(2.5, security.getMarketValueChangePercent(), 0.0);
    }

    @Test
    public void missingFiguresMapToNothingOrZero() throws Exception {
        Security security = map(null, "[{\"securityId\":\"S2\",\"unit\":\"STK\",\"priceCurrent\":\" \",\"marketValue\":\"\"}]").getSecurities().get(0);
        assertEquals(0, BigDecimal.ZERO.compareTo(security.getAmount().getAmount()));
        assertEquals("STK", security.getAmount().getCurrencyCode());
        assertNull(security.getPriceCurrent());
        assertNull(security.getMarketValue());
        assertEquals("EUR", security.getMarketValueInPortfolioCurrency().getCurrencyCode());
        assertNull(security.getMarketValueChangePercent());

        DepotInformation empty = map(null, null);
        assertTrue(empty.getSecurities().isEmpty());
        assertTrue(empty.getPortfolioDetails().getPortfolioSettlementAccounts().isEmpty());
        assertNull(empty.getPortfolioDetails().getMarketValueSum());
    }
}
