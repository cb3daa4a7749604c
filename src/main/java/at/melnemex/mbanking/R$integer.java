/*
 * Holds Android integer resource identifiers for length limits on banking input fields, mostly
 * split by country code. Code passes a field to the platform resource lookup, such as
 * Resources.getInteger, to get the actual length.
 */
package at.melnemex.mbanking;

/** Kompilovaná třída, která poskytuje odkazy na vsechny prirazene zdroje.
    VAROVANI: soubor R.java je generovan na pozadi. 
              ... tedy neměnit !
*/

public final class R$integer {
	/**
	 * Each field stores a resource identifier, not a length. Reading the field directly gives the
	 * identifier, so it must be resolved through resources first.
	 */
	public static int accountidentifierPrefixCZLength=0x7f0b0002;
	public static int accountidentifierPrefixSKLength=0x7f0b0003;
	public static int constantSymbolCZLength=0x7f0b0009;
	public static int constantSymbolSKLength=0x7f0b000a;
	/**
	 * Max and min limits pair up per country where both exist. DE has only maximums for account
	 * number and bank code.
	 */
	public static int maxAccountNumberCZLength=0x7f0b0035;
	public static int maxAccountNumberDELength=0x7f0b0036;
	public static int maxAccountNumberHULength=0x7f0b0037;
	public static int maxAccountNumberSKLength=0x7f0b0038;
	public static int maxBlzCZLength=0x7f0b0039;
	public static int maxBlzDELength=0x7f0b003a;
	public static int maxBlzHULength=0x7f0b003b;
	public static int maxBlzSKLength=0x7f0b003c;
	public static int maxPinLength=0x7f0b003e;
	public static int maxSecondaryIdLength=0x7f0b003f;
	public static int maxSpecificSymbolCZLength=0x7f0b0040;
	public static int maxSpecificSymbolSKLength=0x7f0b0041;
	public static int maxVariableSymbolCZLength=0x7f0b0042;
	public static int maxVariableSymbolSKLength=0x7f0b0043;
	public static int minAccountNumberCZLength=0x7f0b0047;
	public static int minAccountNumberHULength=0x7f0b0048;
	public static int minAccountNumberSKLength=0x7f0b0049;
	public static int minBlzCZLength=0x7f0b004a;
	public static int minBlzHULength=0x7f0b004b;
	public static int minBlzSKLength=0x7f0b004c;
	public static int minSpecificSymbolCZLength=0x7f0b004d;
	public static int minSpecificSymbolSKLength=0x7f0b004e;
	public static int minVariableSymbolCZLength=0x7f0b004f;
	public static int minVariableSymbolSKLength=0x7f0b0050;
	/**
	 * paymentReferenceLength has no country variant. Reason and recipient name have unsuffixed
	 * entries beside HU-specific ones.
	 */
	public static int paymentReferenceLength=0x7f0b0066;
	public static int reasonOfPaymentHULength=0x7f0b0067;
	public static int reasonOfPaymentLength=0x7f0b0068;
	public static int recipientNameHULength=0x7f0b0069;
	public static int recipientNameLength=0x7f0b006a;

	/**
	 * The private constructor blocks instantiation, so the class serves only as a static holder.
	 */
	private R$integer() {}
}
