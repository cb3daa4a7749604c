package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's value limits
 * @param p1w weekly limit value.
 * @param p1d daily limit value.
 * @param p4d four day limit value.
 * @param p10d 10 day limit value.
 */
data class BCLimitValue(val p1w: Int, val p1d: Int, val p4d: Int, val p10d: Int) : Parcelable {

    /**
     * All four fields are Ints. Swapping two writes here or two reads below would silently swap
     * the limits.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(p1w)
        out.writeInt(p1d)
        out.writeInt(p4d)
        out.writeInt(p10d)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCLimitValue> = object : Parcelable.Creator<BCLimitValue> {
            override fun createFromParcel(parcel: Parcel): BCLimitValue {
                // These read p1w, p1d, p4d and p10d in the order they were written.
                return BCLimitValue(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BCLimitValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
