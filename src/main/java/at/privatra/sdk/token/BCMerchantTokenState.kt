/*
 * Lists merchant token states and parcels each one by its constant name. createFromParcel turns
 * the name back into a constant.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * The state of a merchant token
 */
enum class BCMerchantTokenState : Parcelable {
    ACTIVE,
    REVOKED,
    USER_CONFIRMED,
    USER_DECLINED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCMerchantTokenState> =
            object : Parcelable.Creator<BCMerchantTokenState> {
                override fun createFromParcel(parcel: Parcel): BCMerchantTokenState {
                    // A null string fails the !! check, and a name that matches no constant makes
                    // valueOf throw IllegalArgumentException. Renaming a constant therefore breaks
                    // reading parcels written with the old name.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BCMerchantTokenState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
