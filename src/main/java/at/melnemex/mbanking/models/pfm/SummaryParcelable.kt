package at.melnemex.mbanking.models.pfm

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import java.io.Serializable
import java.math.BigDecimal
import java.time.LocalDate
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Parcelable wrapper for Summary; the field order in read must match write exactly.
 */
class `Summary$$Parcelable`(private val parcel: Summary) : Parcelable, ParcelWrapper<Summary> {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<`Summary$$Parcelable`> = object : Parcelable.Creator<`Summary$$Parcelable`> {
            // A new IdentityCollection is used for every incoming parcel.
            override fun createFromParcel(parcel: Parcel) = `Summary$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`Summary$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(parcel: Summary, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            with(out) {
                val identity = identityMap.b(parcel)
                // When identity is not -1, only that number is written and none of the six fields
                // follow.
                if (identity != -1) {
                    writeInt(identity)
                } else {
                    writeInt(identityMap.d(parcel))
                    // Fields are read reflectively, as the Parceler field serialization does
                    writeString(a_2.e(parcel, Summary::class.java, "accountNumber") as String?)
                    // Parcel has no typed writer for LocalDate or BigDecimal, so these go through
                    // Java serialization and are cast back in read.
                    writeSerializable(a_2.e(parcel, Summary::class.java, "dateFrom") as Serializable?)
                    writeSerializable(a_2.e(parcel, Summary::class.java, "dateTo") as Serializable?)
                    writeSerializable(a_2.e(parcel, Summary::class.java, "difference") as Serializable?)
                    writeSerializable(a_2.e(parcel, Summary::class.java, "expense") as Serializable?)
                    writeSerializable(a_2.e(parcel, Summary::class.java, "income") as Serializable?)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Summary {
            val identity = parcel.readInt()
            // Passing this check means no fields follow, matching write's identity-only branch.
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.a.get(identity) as Summary
            }
            val reservation = identityMap.d(IdentityCollection.b)
            // Order is accountNumber, dateFrom, dateTo, difference, expense, income; a null value
            // fails the !! or the cast.
            val accNum = parcel.readString()!!
            val from = parcel.readSerializable() as LocalDate
            val to = parcel.readSerializable() as LocalDate
            val difference = parcel.readSerializable() as BigDecimal
            val expense = parcel.readSerializable() as BigDecimal
            val income = parcel.readSerializable() as BigDecimal
            val summary = Summary(accNum,from, to, difference, expense, income)
            identityMap.e(reservation, summary)
            identityMap.e(identity, summary)
            return summary
        }
    }

    override fun getParcel(): Summary = parcel

    /**
     * Each writeToParcel call starts a new IdentityCollection; dest must not be null.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = write(parcel, dest!!, flags, IdentityCollection())
    override fun describeContents(): Int = 0
}
