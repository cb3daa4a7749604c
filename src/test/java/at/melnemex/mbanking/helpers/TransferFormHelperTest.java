package at.melnemex.mbanking.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.ExecutionType;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.SecondaryIdType;
import at.melnemex.mbanking.models.TransferData;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A transfer's data becomes the form, and amounts are shown in the device locale's way. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferFormHelperTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void aTransferBecomesAFormWithItsTypesLookedUpByCode() {
        TransferData data = new TransferData();
        data.setSettlementAccount("AT611904300234573201");
        data.setAmount(new Amount(new BigDecimal("12.50"), "EUR"));
        data.setRecipient("Max Muster");
        data.setAccountIdentifier("AT483200000012345864");
        data.setIbanMode(true);
        data.setExecutionType("INSTANT");
        data.setSecondaryIdType("PHONE");
        data.setSecondaryId("+436641234567");
        data.setReasonOfPayment("rent");
        data.setPaymentReference("  ");
        data.setEamCreditorTransactionId("eam-1");

        Form form = TransferFormHelper.toForm(data);
        assertEquals("AT611904300234573201", form.getSettlementAccount());
        assertEquals(new BigDecimal("12.50"), form.getAmount().getAmount());
        assertEquals("Max Muster", form.getRecipient());
        assertEquals("AT483200000012345864", form.getAccountIdentifier());
        assertSame(ExecutionType.INSTANT, form.getExecutionType());
        assertSame(SecondaryIdType.PHONE, form.getSecondaryIdType());
        assertEquals("+436641234567", form.getSecondaryId());
        assertEquals("rent", form.getReasonOfPayment());
        assertNull(form.getPaymentReference());
        assertEquals("eam-1", form.getEamCreditorTransactionId());

        data.setExecutionType("LATER");
        data.setSecondaryIdType(null);
        Form unknown = TransferFormHelper.toForm(data);
        assertNull(unknown.getExecutionType());
        assertNull(unknown.getSecondaryIdType());
    }

    @Test
    public void amountsAreGroupedTheLocalesWayAndGermanAlwaysGroupsWithADot() {
        Locale.setDefault(new Locale("de", "AT"));
        assertEquals("1.234,50", TransferFormHelper.formatAmountWithGrouping(2, "1234,5", true));
        assertEquals("1234,50", TransferFormHelper.formatAmountWithGrouping(2, "1.234,5", false));
        assertEquals("1.235", TransferFormHelper.formatAmountWithGrouping(0, "1234,6", true));
        assertEquals("abc", TransferFormHelper.formatAmountWithGrouping(2, "abc", true));

        Locale.setDefault(Locale.US);
        assertEquals("1,234.50", TransferFormHelper.formatAmountWithGrouping(2, "1234.5", true));
    }

    @Test
    public void plainAmountsAreReadWithADotAndShownWithTheLocalesSeparator() {
        Locale.setDefault(new Locale("de", "AT"));
        assertEquals("1234,50", TransferFormHelper.formatAmountPlain(2, "1234.5"));
        assertEquals("1000000", TransferFormHelper.formatAmountPlain(0, "1000000"));
        assertEquals("", TransferFormHelper.formatAmountPlain(2, ""));

        Locale.setDefault(Locale.US);
        assertEquals("1234.50", TransferFormHelper.formatAmountPlain(2, "1234.5"));
    }

    @Test
    public void eachCountryHasItsCurrencySymbol() {
        assertEquals("€", TransferFormHelper.getCurrencySymbol(Country.AT));
        assertEquals("€", TransferFormHelper.getCurrencySymbol(Country.DE));
        assertEquals("€", TransferFormHelper.getCurrencySymbol(Country.SK));
        assertEquals("CZK", TransferFormHelper.getCurrencySymbol(Country.CZ));
        assertEquals("HUF", TransferFormHelper.getCurrencySymbol(Country.HU));
        assertNull(TransferFormHelper.getCurrencySymbol(null));
    }
}
