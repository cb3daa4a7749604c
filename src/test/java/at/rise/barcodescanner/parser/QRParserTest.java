package at.rise.barcodescanner.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import lzma.sdk.lzma.Encoder;
import org.apache.commons.codec.binary.Base32;
import org.junit.Test;

public class QRParserTest {

    @Test
    public void stuzzaPayloadGivesItsTransferData() {
        QRTransferData data = QRStuzzaParser.parse(
                "BCD\n001\n1\nSCT\nGIBAATWW\nMax Muster\nAT611904300234573201\nEUR12,50\n\nRF18\nRent\nThanks");
        assertEquals("Max Muster", data.getReceipient());
        assertEquals("GIBAATWW", data.getBankIdentifier());
        assertEquals("AT611904300234573201", data.getAccountIdentifier());
        assertEquals("12.50", data.getAmount());
        assertEquals("RF18", data.getPaymentReference());
        assertEquals("Rent", data.getUsage());
        assertEquals("Thanks", data.getMessage());
    }

    @Test
    public void stuzzaPayloadWithCrLfAfterALeadingNewlineIsRead() {
        QRTransferData data = QRStuzzaParser.parse(
                "\r\nBCD\r\n001\r\n1\r\nSCT\r\nGIBAATWW\r\nMax Muster\r\nAT611904300234573201\r\nEUR12,50");
        assertEquals("AT611904300234573201", data.getAccountIdentifier());
        assertEquals("12.50", data.getAmount());
    }

    @Test
    public void stuzzaRejectsOtherServiceTagsAndUnreadableAmounts() {
        assertNull(QRStuzzaParser.parse("BCD\n003\n1\nSCT\nGIBAATWW\nMax\nAT611904300234573201"));
        assertNull(QRStuzzaParser.parse("BCD\n001\n1\nSCT\nGIBAATWW\n\nAT611904300234573201"));
        assertNull(QRStuzzaParser.parse("SPD*1.0*ACC:CZ6508000000192000145399"));
        assertEquals("0", QRStuzzaParser.parse(
                "BCD\n002\n1\nSCT\n\nMax\nAT611904300234573201\nEURtwelve").getAmount());
    }

    @Test
    public void czPayloadGivesItsTransferData() {
        QRTransferData data = QRCZParser.parse(
                "SPD*1.0*ACC:CZ6508000000192000145399+GIBACZPX*AM:450.00*CC:CZK*MSG:Invoice 7*X-VS:1234567*RN:Jan Novak");
        assertEquals("0800", data.getBankIdentifier());
        assertEquals("000019", data.getAccountIdentifierPrefix());
        assertEquals("2000145399", data.getAccountIdentifier());
        assertEquals("450.00", data.getAmount());
        assertEquals("CZK", data.getCurrencyCode());
        assertEquals("Invoice 7", data.getUsage());
        assertEquals("1234567", data.getVariableSymbol());
        assertEquals("Jan Novak", data.getReceipient());
    }

    @Test
    public void czMessageWithABackslashIsKeptWhole() {
        QRTransferData data = QRCZParser.parse(
                "SPD*1.0*ACC:CZ6508000000192000145399*AM:450.00*CC:CZK*MSG:Invoice 7\\2026*RN:Jan Novak");
        assertEquals("Invoice 7\\2026", data.getUsage());
        assertEquals("Jan Novak", data.getReceipient());
    }

    @Test
    public void czPayloadWithoutAccountIsRejected() {
        assertNull(QRCZParser.parse("SPD*1.0*AM:450.00*CC:CZK"));
        assertNull(QRCZParser.parse("SPD*1.0*ACC:CZ65"));
    }

    @Test
    public void skPayloadGivesItsTransferData() throws Exception {
        QRTransferData data = new QRSKParser().parse(bySquare(
                "id\t1\t1\t25.30\tEUR\t\t0308\t\t777\tRF99\tGas bill\t1\tSK3112000000198742637541\tSUBASKBX\t0\t0"));
        assertEquals("25.30", data.getAmount());
        assertEquals("EUR", data.getCurrencyCode());
        assertEquals("0308", data.getVariableSymbol());
        assertEquals("777", data.getSpecificSymbol());
        assertEquals("RF99", data.getPaymentReference());
        assertEquals("Gas bill", data.getUsage());
        assertEquals("SK3112000000198742637541", data.getAccountIdentifier());
        assertEquals("SUBASKBX", data.getBankIdentifier());
        assertEquals(QRSKParser.BysquareTransferDataStatus.OK.ordinal(), data.getStatusCode());
    }

    @Test
    public void skPaymentOptionsAndAccountsSetTheStatus() throws Exception {
        String standingOrder = "id\t1\t2\t5\tEUR\t\t\t\t\t\t\t1\tSK3112000000198742637541\tSUBASKBX\t0\t0";
        String twoAccounts = "id\t1\t1\t5\tEUR\t\t\t\t\t\t\t2\tSK3112000000198742637541\tSUBASKBX\t0\t0";
        assertEquals(QRSKParser.BysquareTransferDataStatus.STANDING_ORDER.ordinal(),
                new QRSKParser().parse(bySquare(standingOrder)).getStatusCode());
        assertEquals(QRSKParser.BysquareTransferDataStatus.MULTIPLE_RECIPIENT_ACCOUNTS.ordinal(),
                new QRSKParser().parse(bySquare(twoAccounts)).getStatusCode());
        assertNull(new QRSKParser().parse(bySquare(standingOrder.replace("\t1\t2\t", "\t2\t2\t"))));
        assertNull(new QRSKParser().parse(bySquare(standingOrder.replace("\t1\tSK", "\tx\tSK"))));
    }

    @Test
    public void malformedSkPayloadIsRejected() {
        assertNull(new QRSKParser().parse("0000"));
        assertNull(new QRSKParser().parse(""));
    }

    /** A by square code as a banking app prints it: header, size, LZMA data, base32hex. */
    private static String bySquare(String fields) throws Exception {
        byte[] text = fields.getBytes(StandardCharsets.UTF_8);
        Encoder encoder = new Encoder();
        encoder.setLcLpPb(3, 0, 2);
        encoder.setDictionarySize(1 << 12);
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        encoder.code(new ByteArrayInputStream(text), compressed, -1, -1, null);
        ByteArrayOutputStream code = new ByteArrayOutputStream();
        code.write(new byte[] {0x00, 0x00, (byte) text.length, (byte) (text.length >> 8)});
        code.write(compressed.toByteArray());
        code.write(0);
        return new String(new Base32(true).encode(code.toByteArray()), StandardCharsets.US_ASCII).replace("=", "");
    }
}
