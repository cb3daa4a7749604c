package at.rise.barcodescanner.parser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lzma.sdk.lzma.Decoder;

public class QRSKParser {

    protected static final String TAG = "QRSKParser";
	private final static Logger log = LoggerFactory.getLogger(QRSKParser.class);

	/**
     * Separator of different fields on the barcode
     */
    public static final String BYSQUARE_DATA_SEPARATOR = "\t";

    // BY SQUARE SCHEME 1st byte is type (upper 4 bits)
    // and version (lower 4 bits).
    private static final int BY_SQUARE_HEADER_LO_BYTE = 0;
    // BY SQUARE SCHEME 2nd byte holds the document type
    // in its upper 4 bits.
    private static final int BY_SQUARE_HEADER_HI_BYTE = 1;
    private static final int BY_SQUARE_SIZE_LO_BYTE = 2;
    private static final int BY_SQUARE_SIZE_HI_BYTE = 3;

    private static int BY_SQUARE_FIELD_INDEX_AMOUNT = 3;
    private static int BY_SQUARE_FIELD_INDEX_CURRENCYCODE = 4;
    private static int BY_SQUARE_FIELD_INDEX_VARIABLESYMBOL = 6;
    private static int BY_SQUARE_FIELD_INDEX_SPECIFICSYMBOL = 8;
    private static int BY_SQUARE_FIELD_INDEX_PAYMENTREFERENCE = 9;
    private static int BY_SQUARE_FIELD_INDEX_USAGE = 10;
    private static int BY_SQUARE_FIELD_INDEX_ACCOUNTIDENTIFIER = 12;
    private static int BY_SQUARE_FIELD_INDEX_BANKIDENTIFIER = 13;
    private static int BY_SQUARE_FIELD_INDEX_PAYMENTS = 1;
    private static int BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS = 2;
    private static int BY_SQUARE_FIELD_INDEX_BANKACCOUNTS = 11;



	public QRSKParser() {
    }

    /**
     * Status is stored by its ordinal, so reordering or inserting constants changes the codes
     * handed to QRTransferData.
     */
    public static enum BysquareTransferDataStatus {
        OK,
        BATCH_JOBS,
        MULTIPLE_RECIPIENT_ACCOUNTS,
        DIRECT_DEBIT,
        STANDING_ORDER
    }

	/**
	 * Returns null for anything it cannot use: input too short, too few fields, unknown payment
	 * option, non-numeric account count or a failed decompression.
	 */
	public QRTransferData parse(String text) {
        // getBytes() uses the platform default charset, and a null text throws before any check.
        byte[] decodedData = base32hexDecode(text.getBytes());
        // At least five bytes are needed: four header bytes plus payload. With four bytes,
        // copyOfRange(4, 3) would throw IllegalArgumentException.
        if (decodedData == null || decodedData.length < 5) {
            return null;
        }

        // The payload starts after the four header bytes and stops before the final byte.
        byte[] strippedData = Arrays.copyOfRange(decodedData, 4, decodedData.length - 1);

        // Extract header information
        byte[] headerData = extractHeader(decodedData);
        int bySquareType = getBySquareType(headerData);
        int version = getBySquareVersion(headerData);
        int documentType = getBySquareDocumentType(headerData);


        // Little-endian 16-bit length, 0 to 65535. For example, bytes 0x34, 0x12 give 0x1234 =
        // 4660.
        int dataSize = getBySquareDataSize(decodedData);
        // No properties are read from the barcode; a fixed set is used for every decode.
        byte[] lzmaProperties = getLzmaDecoderProperties();


        try {
            String resultStr = decompressData(lzmaProperties, strippedData, dataSize);
            // String.split drops trailing empty strings, so empty fields at the end shorten the
            // array and can fail the length check below.
            String[] fieldValues = resultStr.split(BYSQUARE_DATA_SEPARATOR);
            // At least 14 fields are required, so every fixed index used below (up to 13) is in
            // range.
            if (fieldValues.length <= BY_SQUARE_FIELD_INDEX_BANKIDENTIFIER) {
                return null;
            }

            BysquareTransferDataStatus status = null;
            if (!org.apache.commons.lang3.StringUtils.equals(fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTS], "1")) {
                status = BysquareTransferDataStatus.OK;
                return null;
            } else {
                // If no check below sets status, the method returns null.
                if (org.apache.commons.lang3.StringUtils.equals("1", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.OK;
                }
                if (org.apache.commons.lang3.StringUtils.equals("2", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.STANDING_ORDER;
                }
                if (org.apache.commons.lang3.StringUtils.equals("4", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.DIRECT_DEBIT;
                }
                if (org.apache.commons.lang3.StringUtils.equals("5", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.OK;
                }
                if (org.apache.commons.lang3.StringUtils.equals("3", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.OK;
                }
                if (org.apache.commons.lang3.StringUtils.equals("7", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.OK;
                }
                if (org.apache.commons.lang3.StringUtils.equals("6", fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTOPTIONS])) {
                    status = BysquareTransferDataStatus.DIRECT_DEBIT;
                }
            }
            if (status == null) {
                return null;
            }
            int bankAccounts;
            try {
                // Surrounding whitespace is trimmed first; a non-numeric value rejects the whole
                // code instead of throwing.
                bankAccounts = Integer.parseInt(fieldValues[BY_SQUARE_FIELD_INDEX_BANKACCOUNTS].trim());
            } catch (NumberFormatException e) {
                return null;
            }
            // Only OK is upgraded, so standing orders and direct debits keep their status even
            // with several accounts.
            if ((bankAccounts > 1) && (BysquareTransferDataStatus.OK.equals(status))) {
                status = BysquareTransferDataStatus.MULTIPLE_RECIPIENT_ACCOUNTS;
            }

            QRTransferData transferData = new QRTransferData();
            transferData.setAmount(fieldValues[BY_SQUARE_FIELD_INDEX_AMOUNT]);
            transferData.setCurrencyCode(fieldValues[BY_SQUARE_FIELD_INDEX_CURRENCYCODE]);
            transferData.setVariableSymbol(fieldValues[BY_SQUARE_FIELD_INDEX_VARIABLESYMBOL]);
            transferData.setSpecificSymbol(fieldValues[BY_SQUARE_FIELD_INDEX_SPECIFICSYMBOL]);
            transferData.setPaymentReference(fieldValues[BY_SQUARE_FIELD_INDEX_PAYMENTREFERENCE]);
            transferData.setUsage(fieldValues[BY_SQUARE_FIELD_INDEX_USAGE]);
            transferData.setAccountIdentifier(fieldValues[BY_SQUARE_FIELD_INDEX_ACCOUNTIDENTIFIER]);
            transferData.setBankIdentifier(fieldValues[BY_SQUARE_FIELD_INDEX_BANKIDENTIFIER]);
            transferData.setStatusCode(status.ordinal());
            return transferData;

        } catch (IOException e) {
            log.warn("Failed to decompress barcode payload", e);
        }
        // Reached only when decompression throws IOException.
        return null;
    }

    /**
     * @param input a byte array containing base32hex encoded input
     * @return byte array with the decoded input
     */
    private static byte[] base32hexDecode(byte[] input) {
        // Null or empty input is returned unchanged and then rejected by the caller's length
        // check.
        Base32 base32HexCodec = new Base32(true);
        if (input == null || input.length == 0) {
            return input;
        }
        return base32HexCodec.decode(input);
    }

    /**
     * Decompresses the lzma data
     *
     * @param props           props
     * @param compressedData  compressedData
     * @param decompressedSize decompressedSize
     * @return output
     */
    private String decompressData(byte[] props, byte[] compressedData, int decompressedSize) throws IOException {
        Decoder decoder = new Decoder();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(compressedData);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        decoder.setDecoderProperties(props);

        long outSize = decompressedSize;

        // Output is limited to the size taken from the header.
        decoder.code(inputStream, outputStream, outSize);

        InputStream newDataStream = new ByteArrayInputStream(outputStream.toByteArray());
        // The decompressed bytes are read as UTF-8 text.
        return IOUtils.toString(newDataStream, "utf-8");

    }

    /**
     * Obtain header data from decoded array
     * @param  decoded byte array of data
     * @return byte array of header data only
     */
    private static byte[] extractHeader(byte[] decoded) {
        // Copies only the first four bytes; the caller has already ensured that at least five
        // exist.
        return Arrays.copyOf(decoded, 4);
    }

    /**
     * Gets the type of the bysquare
     * @param data byte array that includes the header corresponding to the type
     * @return the bysquare type
     */
    private static int getBySquareType(byte[] data) {
        // Masking before shifting avoids sign extension. For example, byte 0xF3 (-13 as int) gives
        // type 15, and 0x12 gives type 1, version 2.
        return (data[BY_SQUARE_HEADER_LO_BYTE] & 0xF0) >> 4;
    }

    /**
     * Gets the version the bysquare
     * @param data byte array that includes the header corresponding to the version
     * @return the bysquare version
     */
    private static int getBySquareVersion(byte[] data) {
        return (data[BY_SQUARE_HEADER_LO_BYTE] & 0x0F);
    }

    /**
     * Gets the document type
     * @param data byte array that includes the header corresponding to the document type
     * @return the document type
     */
    private static int getBySquareDocumentType(byte[] data) {
        return (data[BY_SQUARE_HEADER_HI_BYTE] & 0xF0) >> 4;
    }

    /**
     * Gets the data size of the decoder array
     * @param decodedData byte array containing the data header with the information about the size
     * @return the data size
     */
    private static int getBySquareDataSize(byte[] decodedData) {
        // Each byte is masked with 0xff so negative bytes do not spread sign bits into the result.
        return decodedData[BY_SQUARE_SIZE_LO_BYTE] & 0xff
                | ((decodedData[BY_SQUARE_SIZE_HI_BYTE] & 0xff) << 8);
    }

    /**
     * Gets the lzma properties
     * @return the lzma properties
     */
    private static byte[] getLzmaDecoderProperties() {
        // A new array is returned on each call, so a caller cannot alter the shared values.
        return new byte[]{(byte) 0x5D, 0x00, 0x02, 0x00, 0x00};
    }

}
