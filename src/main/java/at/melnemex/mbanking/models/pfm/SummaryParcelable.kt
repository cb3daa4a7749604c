/*
 * Converts a Summary to and from an Android Parcel and wraps it as a Parcelable. An
 * IdentityCollection assigns each instance an integer identity. On the first write the identity is
 * followed by the account number as a string and the two dates and three amounts as
 * Java-serialized values; a repeat writes the identity alone. Read consumes the values in the same
 * order and caches the rebuilt Summary under that identity, so both sides must change together.
 */
package at.melnemex.mbanking.models.pfm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.math.BigDecimal
import java.time.LocalDate
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `Summary$$Parcelable`(private val parcel: Summary) : Parcelable, ParcelWrapper<Summary> {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<`Summary$$Parcelable`> = object : Parcelable.Creator<`Summary$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `Summary$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`Summary$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(parcel: Summary, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            with(out) {
                // -1 means this instance has not yet been written with this identity map.
                val identity = identityMap.getKey(parcel)
                if (identity != -1) {
                    writeInt(identity)
                } else {
                    // The identity returned by put is written first so that read can find or
                    // register the instance before its fields.
                    writeInt(identityMap.put(parcel))
                    // Fields are read reflectively, as the Parceler field serialization does
                    writeString(InjectionUtil.getField(String::class.java, Summary::class.java, parcel, "accountNumber") as String?)
                    // LocalDate and BigDecimal implement Serializable, so writeSerializable stores
                    // them without a custom format, at the cost of Java serialization overhead.
                    writeSerializable(InjectionUtil.getField(Serializable::class.java, Summary::class.java, parcel, "dateFrom") as Serializable?)
                    writeSerializable(InjectionUtil.getField(Serializable::class.java, Summary::class.java, parcel, "dateTo") as Serializable?)
                    writeSerializable(InjectionUtil.getField(Serializable::class.java, Summary::class.java, parcel, "difference") as Serializable?)
                    writeSerializable(InjectionUtil.getField(Serializable::class.java, Summary::class.java, parcel, "expense") as Serializable?)
                    writeSerializable(InjectionUtil.getField(Serializable::class.java, Summary::class.java, parcel, "income") as Serializable?)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Summary {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity has no finished Summary yet, so reading stops with an error
                // instead of returning it.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Summary
            }
            // The reservation is taken before the fields are read and filled once the Summary is
            // built.
            val reservation = identityMap.reserve()
            val accNum = parcel.readString()!!
            // Each cast assumes the serialized values arrive in write order: dateFrom, dateTo,
            // difference, expense, income; reordering either side throws ClassCastException or
            // swaps the amounts.
            val from = parcel.readSerializable() as LocalDate
            val to = parcel.readSerializable() as LocalDate
            val difference = parcel.readSerializable() as BigDecimal
            val expense = parcel.readSerializable() as BigDecimal
            val income = parcel.readSerializable() as BigDecimal
            val summary = Summary(accNum,from, to, difference, expense, income)
            identityMap.put(reservation, summary)
            identityMap.put(identity, summary)
            return summary
        }
    }

    override fun getParcel(): Summary = parcel

    /**
     * Each top-level write uses a fresh IdentityCollection.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest!!, flags, IdentityCollection())
    override fun describeContents(): Int = 0
}
