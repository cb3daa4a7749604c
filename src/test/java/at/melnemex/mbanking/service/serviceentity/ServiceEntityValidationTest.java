package at.melnemex.mbanking.service.serviceentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.exceptions.MbankingArgumentException;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Synced entries are checked field by field, every problem reported, before they are trusted. */
public class ServiceEntityValidationTest {

    private static List<String> problems(List<Throwable> errors) {
        assertTrue(errors.stream().allMatch(e -> e instanceof MbankingArgumentException));
        return errors.stream().map(Throwable::getMessage).map(m -> m.replaceAll(" / .*", "")).collect(Collectors.toList());
    }

    @Test
    public void exchangeRatesNeedAnIsoCurrencyAndNumericRates() {
        assertEquals(List.of(), problems(new ServiceConverterExchangeCurrency("US", "USD", "Dollar", "Cent", "1.08").validate()));
        assertEquals(List.of("ServiceCurrency.currency is not a valid ISO4217 currency code: \"usd\"", "ServiceCurrency.foreignToEur is not a valid number: \"1,08\""),
                problems(new ServiceConverterExchangeCurrency("US", "usd", "Dollar", "Cent", "1,08").validate()));
        assertEquals(List.of("ServiceCurrency.currency  is empty", "ServiceCurrency.foreignToEur  is empty"),
                problems(new ServiceConverterExchangeCurrency().validate()));
        assertEquals(List.of("ServiceCurrency.currency is null", "ServiceCurrency.foreignToEur is null"),
                problems(new ServiceConverterExchangeCurrency("US", null, null, null, null).validate()));

        assertEquals(List.of(), problems(new ServiceCountryExchangeCurrency("CZK", "25.1", "0.0398").validate()));
        assertEquals(3, new ServiceCountryExchangeCurrency().validate().size());
        assertEquals(2, new ServiceCountryExchangeCurrency("XYZ", "25.1", "x").validate().size());
        assertEquals(1, new ServiceCountryExchangeCurrency("CZK", null, "0.04").validate().size());
    }

    @Test
    public void anAccountBalanceNeedsItsNumberAndTwoParseableAmounts() {
        assertEquals(List.of(), problems(new ServiceAccountBalance("AT11", "-12.50", "1e3").validate()));
        List<String> bad = problems(new ServiceAccountBalance(" ", "1,50", null).validate());
        assertEquals(3, bad.size());
        assertEquals("ServiceAccountBalance.accountNumber is empty", bad.get(0));
        assertTrue(bad.get(1).startsWith("ServiceAccountBalance.balance is not parseable"));
        assertEquals("ServiceAccountBalance.amountAvailable is null", bad.get(2));
    }

    @Test
    public void anAdviserNeedsANameTwoPhoneNumbersAndAnEmail() {
        assertEquals(0, new ServiceAdviser("Eva Berger", new String[]{"01 234", "0664 1"}, "eva@bank.at", null, null).validate().size());
        assertEquals(1, new ServiceAdviser("Eva Berger", new String[]{"01 234"}, "eva@bank.at", null, null).validate().size());
        assertEquals(1, new ServiceAdviser("Eva Berger", new String[]{"01 234", " "}, "eva@bank.at", null, null).validate().size());
        assertEquals(1, new ServiceAdviser("Eva Berger", new String[]{null, "1"}, "eva@bank.at", null, null).validate().size());
        assertEquals(3, new ServiceAdviser(" ", null, "", "b1", "img").validate().size());
    }
}
