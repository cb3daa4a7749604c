/*
 * Holds a user's limits and writes them to and reads them from a Parcel. Each nullable part is
 * written as an int flag, 0 for null and 1 for present. The part's own fields follow only when it
 * is present. createFromParcel must read in the same order: value flag, value, velocity flag,
 * velocity, per_tx.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's limits
 * @param value the absolute limit.
 * @param velocity the velocity limit.
 * @param per_tx the transaction limit.
 */
data class BCLimit(val value: BCLimitValue?, val velocity: BCLimitVelocity?, val per_tx: Int) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (value == null) out.writeInt(0) else {
            out.writeInt(1)
            value.writeToParcel(out, flags)
        }
        if (velocity == null) out.writeInt(0) else {
            out.writeInt(1)
            velocity.writeToParcel(out, flags)
        }
        out.writeInt(per_tx)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCLimit> = object : Parcelable.Creator<BCLimit> {
            override fun createFromParcel(parcel: Parcel): BCLimit {
                // Example: value null, velocity (5, 20) and per_tx 100 are written as 0, 1, 5, 20,
                // 100 and read back the same way.
                return BCLimit(
                    if (parcel.readInt() == 0) null else BCLimitValue.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else BCLimitVelocity.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BCLimit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
