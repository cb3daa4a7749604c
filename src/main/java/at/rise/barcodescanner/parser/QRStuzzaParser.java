/*
 * Parses a payload of text lines that starts with a BCD line into a QRTransferData, or returns
 * null when the payload doesn't fit. parse finds the line ending from that BCD start, splits the
 * text into lines and checks the header lines and the required recipient fields. It then copies
 * the fields into the result, with the amount cleaned up by parseAmount. Every member is static
 * and the constructor is private, so callers use QRStuzzaParser.parse directly.
 */
package at.rise.barcodescanner.parser;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class QRStuzzaParser {
    private static final String TAG = "QRStuzzaParser";

    private QRStuzzaParser()
    {

    }

    /**
     * Returns the separator only when the trimmed text begins with BCD followed directly by it.
     * Any other start, including null, gives null, and parse then rejects the text.
     */
    private static String detectLineSeperator(String text) {
        String textTrimmed = StringUtils.trim(text);
        if (StringUtils.startsWith(textTrimmed, "BCD\n")) {
            return "\n";
        } else if (StringUtils.startsWith(textTrimmed, "BCD\r\n")) {
            return "\r\n";
        }

        return null;
    }

    public static QRTransferData parse(String text) {
        String textTrimmed = StringUtils.trim(text);
        if (text != null) {
            String lineSeparator = detectLineSeperator(text);
            if (lineSeparator == null) {
                return null;
            }

			// String.split drops trailing empty strings, so blank optional lines at the end give a
			// shorter array, and those fields fall back to empty strings below.
			String[] lines = textTrimmed.split(lineSeparator);
			if (lines.length >= 7) {

                String serviceTag = lines[0];
                String version = lines[1];
                String encoding = lines[2]; // is ignored
                String identification = lines[3];
                String bic = lines[4];
                String name = lines[5];
                String iban = lines[6];
                String amount = lines.length >= 8 ? lines[7] : "";
                String purpose = lines.length >= 9 ? lines[8] : "";
                String structuredReference = lines.length >= 10 ? lines[9] : "";
                String unstructuredReference = lines.length >= 11 ? lines[10] : "";
                String recipientMessage = lines.length >= 12 ? lines[11] : "";

                // Only service tag BCD, version 001 or 002 and identification SCT are accepted;
                // the encoding line is never checked.
                if (!(serviceTag.equals("BCD")
                      && (version.equals("001") || version.equals("002"))
                      && (identification.equals("SCT"))))
                {
                    return null;
                }

                // Name and IBAN are the only required values; the BIC line may be empty.
                if (StringUtils.length(name) == 0 || StringUtils.length(iban) == 0) {
                    return null;
                }

                final QRTransferData transferData = new QRTransferData();

                transferData.setReceipient(name);
                transferData.setBankIdentifier(bic);
                transferData.setAccountIdentifier(iban);

                amount = parseAmount(amount); // cleanup amount

                transferData.setAmount(amount);
                transferData.setPaymentReference(structuredReference);
                transferData.setUsage(unstructuredReference);
                transferData.setMessage(recipientMessage);

                return transferData;
            }
        }

        return null;
    }

    /**
     * Returns a decimal string or "0": empty input and anything BigDecimal rejects both become
     * "0". For example, "EUR12,50" becomes "EUR12.50" and then "12.50".
     */
    private static String parseAmount(String amount) {
        if (StringUtils.isEmpty(amount)) {
            return "0";
        }

        String parsed = amount;
        if (parsed != null) {
            parsed = parsed.replaceAll(",", ".");
        }

        final String currencyPrefix = "EUR";
        // The prefix is removed after commas are swapped for dots, and case is ignored, so "eur5"
        // gives "5".
        if (StringUtils.startsWithIgnoreCase(parsed, currencyPrefix)) {
            parsed = StringUtils.substring(parsed, currencyPrefix.length());
        }

        try {
            // test if there is a parsing error
            new BigDecimal(parsed);

            // if there wasn't a parse error, continue
            return parsed;
        } catch (Exception e) {
            return "0";
        }
    }
}
