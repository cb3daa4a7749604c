/*
 * Turns stored transfer data into a Form, formats amount strings for the default locale, and maps
 * a country to a currency symbol. toForm copies fields across and turns the execution-type and
 * secondary-id-type codes into their enum values. Both formatters parse the input into a
 * BigDecimal with a fixed number of fraction digits, and on any failure they return the input
 * unchanged.
 */
package at.melnemex.mbanking.helpers;

import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.ExecutionType;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.SecondaryIdType;
import at.melnemex.mbanking.models.TransferData;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class TransferFormHelper {

    public static final Logger log = LoggerFactory.getLogger(TransferFormHelper.class);

    public static Form toForm(TransferData transferData) {
        final Form form = new Form(
                transferData.getSettlementAccount(),
                transferData.getAmount(),
                transferData.getRecipient(),
                transferData.getAccountIdentifierPrefix(),
                transferData.getAccountIdentifier(),
                transferData.getBankIdentifier(),
                transferData.getVariableSymbol(),
                transferData.getConstantSymbol(),
                transferData.getSpecificSymbol(),
                transferData.getExecutionTime(),
                transferData.getExecutionDate(),
                transferData.isIbanMode(),
                transferData.isSaveRecipient(),
                ExecutionType.getByCode(transferData.getExecutionType()),
                SecondaryIdType.Companion.getByCode(transferData.getSecondaryIdType()),
                transferData.getSecondaryId()
        );
        // A blank payment reference or reason is not copied, which leaves whatever the Form
        // constructor set.
        form.setConstantSymbolText(transferData.getConstantSymbolText());
        if (StringUtils.isNotBlank(transferData.getPaymentReference())) {
            form.setPaymentReference(transferData.getPaymentReference());
        }
        if (StringUtils.isNotBlank(transferData.getReasonOfPayment())) {
            form.setReasonOfPayment(transferData.getReasonOfPayment());
        }
        // The BIC and IBAN forms, the creditor transaction id and the VoP result are passed on as
        // read, with no blank check.
        form.setBankIdentifierAsBic(transferData.getBankIdentifierAsBic());
        form.setAccountIdentifierAsIban(transferData.getAccountIdentifierAsIban());
        form.setSecondaryIdAsIban(transferData.getSecondaryIdAsIban());
        form.setEamCreditorTransactionId(transferData.getEamCreditorTransactionId());
        form.setVopResult(transferData.getVopResult());
        return form;
    }

    /**
     * Reads rawAmount in the default locale's notation and writes it with exactly digits fraction
     * digits, grouped or not as setGroupingUsed says. With German as the language and digits 2,
     * "1.234,5" parses to 1234.5 and formats as "1.234,50", or as "1234,50" without grouping.
     */
    public static String formatAmountWithGrouping(int digits, String rawAmount, boolean setGroupingUsed) {
        try {
            // The cast assumes the locale's NumberFormat is a DecimalFormat; if it is not, the
            // ClassCastException is caught below and rawAmount is returned.
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
            // parse then returns a BigDecimal, so the cast below holds and no double rounding
            // happens.
            numberFormat.setParseBigDecimal(true);
            numberFormat.setMaximumFractionDigits(digits);
            numberFormat.setMinimumFractionDigits(digits);
            DecimalFormatSymbols decimalSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
            // German locales always group with '.'
            char groupingSeparator = StringUtils.equals(Locale.getDefault().getLanguage(), Locale.GERMAN.getLanguage()) ? '.' : DecimalFormatSymbols.getInstance(Locale.getDefault()).getGroupingSeparator();
            log.debug("groupingSeparator={}, locale={}", groupingSeparator, Locale.getDefault());
            decimalSymbols.setGroupingSeparator(groupingSeparator);
            numberFormat.setDecimalFormatSymbols(decimalSymbols);
            BigDecimal decimal = (BigDecimal) numberFormat.parse(rawAmount);
            // Grouping is switched only after parsing, so input that contains grouping separators
            // still parses.
            numberFormat.setGroupingUsed(setGroupingUsed);
            // Extra fraction digits round half-even, DecimalFormat's default: with digits 2, 1.005
            // becomes 1.00 and 1.015 becomes 1.02.
            return numberFormat.format(decimal);
        } catch (Exception e) {
            log.debug(e.getMessage());
            return rawAmount;
        }
    }

    /**
     * Reads rawAmount with '.' as the decimal mark whatever the locale, then writes it ungrouped
     * with the locale's own mark. Under a French locale with digits 2, "1234.5" becomes "1234,50".
     */
    public static String formatAmountPlain(int digits, String rawAmount) {
        try {
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
            numberFormat.setParseBigDecimal(true);
            numberFormat.setMaximumFractionDigits(digits);
            numberFormat.setMinimumFractionDigits(digits);
            DecimalFormatSymbols decimalSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
            // parse with '.' as decimal separator, format with the locale's one
            decimalSymbols.setDecimalSeparator('.');
            numberFormat.setDecimalFormatSymbols(decimalSymbols);
            BigDecimal decimal = (BigDecimal) numberFormat.parse(rawAmount);
            numberFormat.setGroupingUsed(false);
            // setDecimalFormatSymbols stores a copy, so after decimalSymbols changes it has to be
            // set again for the format step to use the locale's separator.
            decimalSymbols.setDecimalSeparator(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator());
            numberFormat.setDecimalFormatSymbols(decimalSymbols);
            String amount = numberFormat.format(decimal);
            log.debug("amount={}", amount);
            return amount;
        } catch (Exception e) {
            log.debug(e.getMessage());
            return rawAmount;
        }
    }

    /**
     * AT, DE and SK map to the euro sign, and CZ and HU to their ISO codes; any other country, or
     * null, gives null.
     */
    public static String getCurrencySymbol(Country country) {
        if (Country.AT.equals(country)) {
            return "€";
        } else if (Country.DE.equals(country)) {
            return "€";
        } else if (Country.CZ.equals(country)) {
            return "CZK";
        } else if (Country.HU.equals(country)) {
            return "HUF";
        } else if (Country.SK.equals(country)) {
            return "€";
        }
        return null;
    }
}
