/*
 * Holds six payment strings (receipient, bic, iban, parsedAmount, reference, message) as an
 * immutable value that can pass through an Android Parcel and be compared by value. writeToParcel
 * and the private Parcel constructor move the six strings in one fixed order, and CREATOR rebuilds
 * instances through the two-argument Parcel constructor. equals and hashCode both use the same six
 * fields, so equal objects always get equal hashes and instances work as map keys.
 */
package at.rise.barcodescanner.parser;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ToStringHelper;

import java.math.BigDecimal;

public class StuzzaTransferData implements Parcelable {
    public static final String AT_PREFIX = "AT";
    public static final Parcelable.Creator<StuzzaTransferData> CREATOR = new Parcelable.Creator<StuzzaTransferData>() {
        @Override // android.os.Parcelable.Creator
        public StuzzaTransferData createFromParcel(Parcel parcel) {
            // The second argument only selects the public overload, which forwards straight to the
            // private Parcel constructor.
            return new StuzzaTransferData(parcel, 0);
        }

        @Override // android.os.Parcelable.Creator
        public StuzzaTransferData[] newArray(int i) {
            return new StuzzaTransferData[i];
        }
    };
    private final String bic;
    private final String iban;
    private final String message;
    private final String parsedAmount;
    private final String reference;
    private final String receipient;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The int is never read; this overload exists only to reach the private constructor.
     */
    public StuzzaTransferData(Parcel parcel, int i) {
        this(parcel);
    }

    public StuzzaTransferData(String receipient, String bic, String iban, String parsedAmount, String reference, String message) {
        this.receipient = receipient;
        this.bic = bic;
        this.iban = iban;
        this.parsedAmount = parsedAmount;
        this.reference = reference;
        this.message = message;
    }

    public String getParsedAmount() {
        return this.parsedAmount;
    }

    public String getReceipient() {
        return this.receipient;
    }

    public String getReference() {
        return this.reference;
    }

    public boolean isSEPA() {
        // True only when iban begins with "AT". For example, "AT12" gives true and "DE12" gives
        // false, and because the check is case-sensitive, "at12" gives false.
        return this.iban.startsWith("AT");
    }

    public String getIban() {
        return this.iban;
    }

    public String getBic() {
        return this.bic;
    }

    public BigDecimal getAmountAsBigDecimal() {
        // Parses the string again on every call. "12.50" gives a BigDecimal with scale 2, and a
        // string that is not a decimal number makes the constructor throw NumberFormatException.
        return new BigDecimal(this.parsedAmount);
    }

    public String getMessage() {
        return this.message;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the private Parcel constructor field for field, since the parcel
        // stores values only.
        parcel.writeString(this.receipient);
        parcel.writeString(this.bic);
        parcel.writeString(this.iban);
        parcel.writeString(this.parsedAmount);
        parcel.writeString(this.reference);
        parcel.writeString(this.message);
    }

    private StuzzaTransferData(Parcel parcel) {
        this.receipient = parcel.readString();
        this.bic = parcel.readString();
        this.iban = parcel.readString();
        this.parsedAmount = parcel.readString();
        this.reference = parcel.readString();
        this.message = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check instead of instanceof, so an instance of a subclass never
        // equals a StuzzaTransferData.
        if (obj == null || StuzzaTransferData.class != obj.getClass()) {
            return false;
        }
        StuzzaTransferData stuzzaTransferData = (StuzzaTransferData) obj;
        String bic = this.bic;
        // Each field is compared in a null-safe way: two nulls match, while null against a value
        // does not. The first mismatch falls through to return false.
        if (bic != null ? bic.equals(stuzzaTransferData.bic) : stuzzaTransferData.bic == null) {
            String iban = this.iban;
            if (iban != null ? iban.equals(stuzzaTransferData.iban) : stuzzaTransferData.iban == null) {
                String message = this.message;
                if (message != null ? message.equals(stuzzaTransferData.message) : stuzzaTransferData.message == null) {
                    String parsedAmount = this.parsedAmount;
                    if (parsedAmount != null ? parsedAmount.equals(stuzzaTransferData.parsedAmount) : stuzzaTransferData.parsedAmount == null) {
                        String receipient = this.receipient;
                        if (receipient != null ? receipient.equals(stuzzaTransferData.receipient) : stuzzaTransferData.receipient == null) {
                            String reference = this.reference;
                            String otherReference = stuzzaTransferData.reference;
                            if (reference != null) {
                                if (reference.equals(otherReference)) {
                                    return true;
                                }
                            } else if (otherReference == null) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String receipient = this.receipient;
        int i = 0;
        // Each step adds one field's hash (0 for null) and multiplies by 31, giving
        // receipient·31^5 + bic·31^4 + … + message. For example, with only receipient "a" set
        // (hash 97), the result is 97·28629151 = 2777027647, which wraps in int arithmetic to
        // -1517939649.
        int hashCode = (receipient != null ? receipient.hashCode() : 0) * 31;
        String bic = this.bic;
        int hashCode2 = (hashCode + (bic != null ? bic.hashCode() : 0)) * 31;
        String iban = this.iban;
        int hashCode3 = (hashCode2 + (iban != null ? iban.hashCode() : 0)) * 31;
        String parsedAmount = this.parsedAmount;
        int hashCode4 = (hashCode3 + (parsedAmount != null ? parsedAmount.hashCode() : 0)) * 31;
        String reference = this.reference;
        int hashCode5 = (hashCode4 + (reference != null ? reference.hashCode() : 0)) * 31;
        String message = this.message;
        if (message != null) {
            i = message.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StuzzaTransferData{receipient='");
        sb.append(this.receipient);
        sb.append('\'');
        sb.append(", bic='");
        sb.append(this.bic);
        sb.append('\'');
        sb.append(", iban='");
        sb.append(this.iban);
        sb.append('\'');
        sb.append(", parsedAmount='");
        sb.append(this.parsedAmount);
        sb.append('\'');
        sb.append(", reference='");
        sb.append(this.reference);
        sb.append('\'');
        sb.append(", message='");
        // The other five fields are already appended in parcel order. The message and the closing
        // "'}" are handed to ToStringHelper.finish to build the final string.
        return ToStringHelper.finish(sb, this.message, "'}");
    }
}
