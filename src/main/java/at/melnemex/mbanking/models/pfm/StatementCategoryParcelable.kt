package at.melnemex.mbanking.models.pfm

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Parcelable wrapper for StatementCategory; read must consume values in exactly the order write
 * emits them.
 */
class `StatementCategory$$Parcelable`(private val parcel: StatementCategory) : Parcelable, ParcelWrapper<StatementCategory> {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<`StatementCategory$$Parcelable`> = object : Parcelable.Creator<`StatementCategory$$Parcelable`> {
            // Each incoming parcel is read with a new IdentityCollection.
            override fun createFromParcel(parcel: Parcel) = `StatementCategory$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`StatementCategory$$Parcelable`>(size)
        }

        @JvmStatic
        fun write(parcel: StatementCategory, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            with(out) {
                val identity = identityMap.b(parcel)
                // When identity is not -1, only that number is written and the fields are skipped.
                if (identity != -1) {
                    writeInt(identity)
                } else {
                    writeInt(identityMap.d(parcel))
                    // Fields are read reflectively, as the Parceler field serialization does
                    writeString(a_2.e(parcel, StatementCategory::class.java, "categoryId") as String?)
                    writeString(a_2.e(parcel, StatementCategory::class.java, "categoryName") as String?)
                    writeInt(a_2.e(parcel, StatementCategory::class.java, "color") as Int)
                    writeString(a_2.e(parcel, StatementCategory::class.java, "icon") as String?)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): StatementCategory {
            val identity = parcel.readInt()
            // If this check passes, no fields follow in the parcel, matching write's identity-only
            // branch.
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.a.get(identity) as StatementCategory
            }
            val reservation = identityMap.d(IdentityCollection.b)
            // Order is categoryId, categoryName, color, icon; a null string throws here.
            val cDateString = parcel.readString()!!
            val cName = parcel.readString()!!
            val cColor = parcel.readInt()
            val cIcon = parcel.readString()!!
            val category = StatementCategory(cDateString, cName, cColor, cIcon)
            identityMap.e(reservation, category)
            identityMap.e(identity, category)
            return category
        }
    }

    override fun getParcel(): StatementCategory = parcel

    /**
     * dest must be non-null; a new IdentityCollection keeps identities from being shared between
     * separate writes.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = write(parcel, dest!!, flags, IdentityCollection())
    override fun describeContents(): Int = 0
}
