/*
 * Parses the asterisk-delimited text of a Czech payment QR code into a QRTransferData. parse
 * resets the static fields and walks each field of the text, storing the value after each known
 * prefix. It hands the account part to splitIban, which writes the bank code, account prefix and
 * account number into the same static fields, and then copies all of them into the result. Because
 * the fields are static, every call shares them, and they keep the latest parse's values until the
 * next call resets them.
 */
package at.rise.barcodescanner.parser;

import org.apache.commons.lang3.StringUtils;

public class QRCZParser {

    private static final String TAG = "QRCZParser";

    /**
     * Written as a regex escape; parse strips the backslash before using it as a separator
     * character.
     */
    public static String seperatorSymbol = "\\*";

    public static String accountIdentifierAndbankIdentifierPrefix = "ACC:";

    public static String moreAccountsPrefix = "ALT-ACC:";

    public static String amountPrefix = "AM:";

    public static String currencyCodePrefix = "CC:";

    public static String bankIdentifierSeperator = "+";

    public static String usagePrefix = "MSG:";

    public static String constantSymbolPrefix = "X-KS:";

    public static String specificSymbolPrefix = "X-SS:";

    public static String variableSymbolPrefix = "X-VS:";

    public static String paymentReferencePrefix = "RF:";

    public static String receipientPrefix = "RN:";

    /**
     * Parse results, shared between parse and splitIban; each is an empty string, not null, once a
     * parse has started.
     */
    public static String amount;

    public static String currencyCode;

    public static String paymentReference;

    public static String usage;

    public static String accountIdentifier;

    public static String bankIdentifier;

    public static String receipient;

    public static String variableSymbol;

    public static String specificSymbol;

    public static String constantSymbol;

    public static String accountIdentifierPrefix;

    private QRCZParser() {
    }

    public static QRTransferData parse(String qrText) {
        // Reset first, so values from an earlier call never carry into this one, even when qrText
        // is null.
        amount = "";
        currencyCode = "";
        paymentReference = "";
        usage = "";
        accountIdentifier = "";
        bankIdentifier = "";
        receipient = "";
        variableSymbol = "";
        specificSymbol = "";
        constantSymbol = "";
        accountIdentifierPrefix = "";

        if (qrText == null) {
            return null;
        }

        // Stays 0 unless an ALT-ACC field appears, in which case it becomes 3.
        int status_code = 0;
        // StringUtils.split treats the argument as a set of single separator characters, not a
        // regex, so the regex escape is removed and only asterisk splits. Empty fields between
        // adjacent separators are dropped.
        String[] qrTextComponents = StringUtils.split(qrText, StringUtils.remove(seperatorSymbol, '\\'));

        // Fields may come in any order. A later duplicate overwrites an earlier value, and fields
        // with no known prefix are ignored.
        for (int i = 0; i < qrTextComponents.length; i++) {
            if (StringUtils.startsWith(qrTextComponents[i], accountIdentifierAndbankIdentifierPrefix)) {
                if (StringUtils.contains(qrTextComponents[i], bankIdentifierSeperator)) {
                    // Only the part before the plus sign is kept. For
                    // ACC:CZ1201000000001234567890+BIC, the BIC text is dropped and
                    // CZ1201000000001234567890 goes to splitIban. replace removes every occurrence
                    // of the prefix, not only the leading one.
                    String[] accounterAndIban = StringUtils.split(qrTextComponents[i], bankIdentifierSeperator);
                    splitIban(StringUtils.replace(accounterAndIban[0] , accountIdentifierAndbankIdentifierPrefix,
                            ""));
                } else {
                    splitIban(StringUtils.replace(qrTextComponents[i], accountIdentifierAndbankIdentifierPrefix,
                            ""));
                }
            } else if (StringUtils.startsWith(qrTextComponents[i], moreAccountsPrefix)) {
                status_code = 3;
            } else if (StringUtils.startsWith(qrTextComponents[i], amountPrefix)) {
                amount = StringUtils.replace(qrTextComponents[i], amountPrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], currencyCodePrefix)) {
                currencyCode = StringUtils.replace(qrTextComponents[i], currencyCodePrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], usagePrefix)) {
                usage = StringUtils.replace(qrTextComponents[i], usagePrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], constantSymbolPrefix)) {
                constantSymbol = StringUtils.replace(qrTextComponents[i], constantSymbolPrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], specificSymbolPrefix)) {
                specificSymbol = StringUtils.replace(qrTextComponents[i], specificSymbolPrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], variableSymbolPrefix)) {
                variableSymbol = StringUtils.replace(qrTextComponents[i], variableSymbolPrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], paymentReferencePrefix)) {
                paymentReference = StringUtils.replace(qrTextComponents[i], paymentReferencePrefix, "");
            } else if (StringUtils.startsWith(qrTextComponents[i], receipientPrefix)) {
                receipient = StringUtils.replace(qrTextComponents[i], receipientPrefix, "");
            }
        }

        // The account number is the only required value. Empty input, a missing ACC field or an
        // IBAN of 14 characters or fewer all end here with null.
        if (StringUtils.isEmpty(accountIdentifier)) {
            return null;
        }

        QRTransferData transferData = new QRTransferData();
        transferData.setStatusCode(status_code);
        transferData.setAmount(amount);
        transferData.setCurrencyCode(currencyCode);
        transferData.setPaymentReference(paymentReference);
        transferData.setUsage(usage);
        transferData.setAccountIdentifier(accountIdentifier);
        transferData.setAccountIdentifierPrefix(accountIdentifierPrefix);
        transferData.setBankIdentifier(bankIdentifier);
        transferData.setReceipient(receipient);
        transferData.setVariableSymbol(variableSymbol);
        transferData.setSpecificSymbol(specificSymbol);
        transferData.setConstantSymbol(constantSymbol);

        return transferData;
    }

    /**
     * Takes fixed positions of a Czech IBAN whose ACC prefix has been removed:
     * CZ1201000000001234567890 gives bank 0100, prefix 000000 and account 1234567890.
     * StringUtils.substring returns empty strings instead of throwing when the text is too short.
     */
    public static void splitIban(String iban) {

        // A null argument leaves the three fields at their earlier values.
        if (iban != null) {
            // Czech IBAN layout: bank code, account prefix, then account number
            bankIdentifier = StringUtils.substring(iban, 4, 8);
            accountIdentifierPrefix = StringUtils.substring(iban, 8, 14);
            accountIdentifier = StringUtils.substring(iban, 14);
        }
    }

}
