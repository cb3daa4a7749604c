package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Wraps a nullable AccountDetails so it can travel in a Parcel.
 */
open class `AccountDetails$$Parcelable`
constructor(private val accountDetails: AccountDetails?) : Parcelable, ParcelWrapper<AccountDetails> {

    override fun getParcel(): AccountDetails? {
        return accountDetails
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each call starts a fresh IdentityCollection, so identities are numbered per parcel.
        `AccountDetails$$Parcelable`.write(accountDetails, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`AccountDetails$$Parcelable`> = object : Parcelable.Creator<`AccountDetails$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `AccountDetails$$Parcelable` {
                // Reading also starts fresh, matching the fresh collection used when writing.
                val identityMap = IdentityCollection()
                return `AccountDetails$$Parcelable`(`AccountDetails$$Parcelable`.read(parcel, identityMap))
            }

            override fun newArray(size: Int): Array<`AccountDetails$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): AccountDetails {
            // The identity int always comes first, whether or not fields follow it.
            val identity = parcel.readInt()
            val details: AccountDetails
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    // Deserialization stops here rather than returning a half-built instance.
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                details = identityMap.a[identity] as AccountDetails
            } else {
                val reservation = identityMap.d(IdentityCollection.b)
                details = AccountDetails()
                identityMap.e(reservation, details)
                // Reads must follow the write order exactly: country, accountDescription,
                // displayName, saldo, accountOwner, accountDisplayNumber. This is not the
                // declaration order.
                a_2.j(AccountDetails::class.java, details, "country", parcel.readString())
                a_2.j(AccountDetails::class.java, details, "accountDescription", parcel.readString())
                a_2.j(AccountDetails::class.java, details, "displayName", parcel.readString())
                // The nested Amount shares this identityMap, so its identities are numbered in the
                // same sequence.
                a_2.j(AccountDetails::class.java, details, "saldo", `Amount$$Parcelable`.read(parcel, identityMap))
                a_2.j(AccountDetails::class.java, details, "accountOwner", parcel.readString())
                a_2.j(AccountDetails::class.java, details, "accountDisplayNumber", parcel.readString())
                identityMap.e(identity, details)
            }

            return details
        }

        @JvmStatic
        fun write(details: AccountDetails?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            var identity = identityMap.b(details)
            // For any value other than -1, only the identity int is written and no fields follow.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                identity = identityMap.d(details)
                parcel.writeInt(identity)
                // Keep this order in step with read(); reordering one side corrupts every later
                // field.
                parcel.writeString(a_2.e(details, AccountDetails::class.java, "country") as String?)
                parcel.writeString(a_2.e(details, AccountDetails::class.java, "accountDescription") as String?)
                parcel.writeString(a_2.e(details, AccountDetails::class.java, "displayName") as String?)
                `Amount$$Parcelable`.write(a_2.e(details, AccountDetails::class.java, "saldo") as Amount?, parcel, flags, identityMap)
                parcel.writeString(a_2.e(details, AccountDetails::class.java, "accountOwner") as String?)
                parcel.writeString(a_2.e(details, AccountDetails::class.java, "accountDisplayNumber") as String?)
            }
        }
    }
}
