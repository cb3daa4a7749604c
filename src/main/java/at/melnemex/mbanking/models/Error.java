/*
 * Carries an error id and description between Android components as a Parcelable. It is written as
 * an int followed by a string and read back in that same order.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Error implements Parcelable {

    private int errorId;
    private String errorDescription;

    public Error(int errorId, String errorDescription) {
        this.errorId = errorId;
        this.errorDescription = errorDescription;
    }

    /**
     * Used by CREATOR; both fields are filled only from the parcel.
     */
    private Error(Parcel parcel) {
        readFromParcel(parcel);
    }

    public int describeContents() {
        return 0;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int getErrorId() {
        return errorId;
    }

    /**
     * The order must match writeToParcel: the int first, then the string, which may be null.
     */
    public void readFromParcel(Parcel in) {
        errorId = in.readInt();
        errorDescription = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorId);
        dest.writeString(errorDescription);
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        public Error createFromParcel(Parcel parcel) {
            return new Error(parcel);
        }

        public Error[] newArray(int size) {
            return new Error[size];
        }
    };
}
