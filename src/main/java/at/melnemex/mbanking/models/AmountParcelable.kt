/*
 * Wraps an Amount so it can travel in an Android Parcel. Its BigDecimal is written as a
 * Serializable and its currency code as a string, both by reflection. write emits an identity int
 * and, only for a first occurrence, the two fields. read follows the same order and returns the
 * already built instance when an identity repeats.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import java.io.Serializable
import java.math.BigDecimal

open class `Amount$$Parcelable`
constructor(private val amount: Amount?) : Parcelable, ParcelWrapper<Amount> {

    override fun getParcel(): Amount? {
        return amount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        `Amount$$Parcelable`.write(amount, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Amount$$Parcelable`> = object : Parcelable.Creator<`Amount$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Amount$$Parcelable` {
                val identityMap = IdentityCollection()
                // The identity is only peeked at here; the position is saved so the parcel can be
                // rewound.
                val position = parcel.dataPosition()
                val identity = parcel.readInt()
                if (identityMap.containsKey(identity) && identityMap.get<Any?>(identity) == null) {
                    return `Amount$$Parcelable`(null)
                }
                // Rewinding is needed because read starts by reading the identity itself.
                parcel.setDataPosition(position)
                return `Amount$$Parcelable`(`Amount$$Parcelable`.read(parcel, identityMap))
            }

            override fun newArray(size: Int): Array<`Amount$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Amount {
            val identity = parcel.readInt()
            val amount: Amount
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                amount = identityMap.get(identity) as Amount
            } else {
                // Reserving first makes a nested read of this same identity fail with the loop
                // error instead of recursing.
                val reservation = identityMap.reserve()
                amount = Amount()
                identityMap.put(reservation, amount)
                InjectionUtil.setField(Amount::class.java, amount, "amount", parcel.readSerializable() as BigDecimal?)
                InjectionUtil.setField(Amount::class.java, amount, "currencyCode", parcel.readString())
                identityMap.put(identity, amount)
            }

            return amount
        }

        @JvmStatic
        fun write(amount: Amount?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            var identity = identityMap.getKey(amount)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                identity = identityMap.put(amount)
                parcel.writeInt(identity)
                // The BigDecimal goes through Java serialization, so read restores it with
                // readSerializable at the same position.
                parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, Amount::class.java, amount, "amount") as Serializable?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Amount::class.java, amount, "currencyCode") as String?)
            }
        }
    }
}
