/*
 * Holds hourly and daily velocity limits as two ints and parcels them as p1h then p1d.
 * createFromParcel reads them back in that order because Kotlin evaluates arguments left to right.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * A user's velocity limits
 * @param p1h hourly value limit.
 * @param p1d daily value limit.
 */
data class BCLimitVelocity(val p1h: Int, val p1d: Int) : Parcelable {

    /**
     * BCLimit writes these ints right after its flag, so a field added here changes what BCLimit's
     * reader consumes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(p1h)
        out.writeInt(p1d)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCLimitVelocity> = object :
            Parcelable.Creator<BCLimitVelocity> {
            override fun createFromParcel(parcel: Parcel): BCLimitVelocity {
                return BCLimitVelocity(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<BCLimitVelocity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
