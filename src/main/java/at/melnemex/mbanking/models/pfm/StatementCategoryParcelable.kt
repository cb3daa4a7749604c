/*
 * Converts a StatementCategory to and from an Android Parcel and wraps it as a Parcelable. Both
 * directions share an IdentityCollection that maps each instance to an integer identity. The first
 * time an instance is seen, its new identity is written followed by its four fields; a repeat
 * writes only the identity. Read mirrors this, so the field order in write and read must stay
 * identical.
 */
package at.melnemex.mbanking.models.pfm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `StatementCategory$$Parcelable`(private val parcel: StatementCategory) : Parcelable, ParcelWrapper<StatementCategory> {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<`StatementCategory$$Parcelable`> = object : Parcelable.Creator<`StatementCategory$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `StatementCategory$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`StatementCategory$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(parcel: StatementCategory, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            with(out) {
                // getKey yields -1 for an instance not yet written through this identity map, and
                // a known instance is written as its identity alone.
                val identity = identityMap.getKey(parcel)
                if (identity != -1) {
                    writeInt(identity)
                } else {
                    // put registers the instance and returns its new identity, which goes before
                    // the fields so that read can cache the result under it.
                    writeInt(identityMap.put(parcel))
                    // Fields are read reflectively, as the Parceler field serialization does
                    writeString(InjectionUtil.getField(String::class.java, StatementCategory::class.java, parcel, "categoryId") as String?)
                    writeString(InjectionUtil.getField(String::class.java, StatementCategory::class.java, parcel, "categoryName") as String?)
                    writeInt(InjectionUtil.getField(Int::class.java, StatementCategory::class.java, parcel, "color") as Int)
                    writeString(InjectionUtil.getField(String::class.java, StatementCategory::class.java, parcel, "icon") as String?)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): StatementCategory {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity has no finished instance yet, so the loop is reported
                // instead of being returned.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as StatementCategory
            }
            // A slot is reserved before the fields are read, and afterwards it is filled with the
            // finished category together with the identity read above.
            val reservation = identityMap.reserve()
            // Strings are read in write order (categoryId, categoryName, color, icon) and asserted
            // non-null to fit the constructor.
            val cDateString = parcel.readString()!!
            val cName = parcel.readString()!!
            val cColor = parcel.readInt()
            val cIcon = parcel.readString()!!
            val category = StatementCategory(cDateString, cName, cColor, cIcon)
            identityMap.put(reservation, category)
            identityMap.put(identity, category)
            return category
        }
    }

    override fun getParcel(): StatementCategory = parcel

    /**
     * Each top-level write starts with an empty IdentityCollection, so identities are only shared
     * within one call tree.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest!!, flags, IdentityCollection())
    override fun describeContents(): Int = 0
}
