/*
 * Wraps an AccountDetails so it can travel in an Android Parcel, reading and writing its fields by
 * reflection through InjectionUtil. write and read share an IdentityCollection, so each instance
 * is written once; a later occurrence is written only as its integer identity and is read back as
 * the same object. read must consume fields in exactly the order write emits them: country,
 * accountDescription, displayName, saldo, accountOwner, accountDisplayNumber. saldo is handed to
 * Amount$$Parcelable with the same identity map.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

open class `AccountDetails$$Parcelable`
constructor(private val accountDetails: AccountDetails?) : Parcelable, ParcelWrapper<AccountDetails> {

    override fun getParcel(): AccountDetails? {
        return accountDetails
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new identity map per call, so repeated instances are tracked only within this one
        // write.
        `AccountDetails$$Parcelable`.write(accountDetails, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`AccountDetails$$Parcelable`> = object : Parcelable.Creator<`AccountDetails$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `AccountDetails$$Parcelable` {
                // A fresh map is used because identities only refer to objects met earlier in the
                // same parcel.
                val identityMap = IdentityCollection()
                return `AccountDetails$$Parcelable`(`AccountDetails$$Parcelable`.read(parcel, identityMap))
            }

            override fun newArray(size: Int): Array<`AccountDetails$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): AccountDetails? {
            val identity = parcel.readInt()
            val details: AccountDetails
            // A known identity is either an object still being built, which is an error, or a
            // finished one that is returned as is.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return identityMap.get(identity) as AccountDetails?
            } else {
                // Reserving a slot before the nested saldo read lets that nested read detect a
                // cycle back to this object.
                val reservation = identityMap.reserve()
                details = AccountDetails()
                identityMap.put(reservation, details)
                InjectionUtil.setField(AccountDetails::class.java, details, "country", parcel.readString())
                InjectionUtil.setField(AccountDetails::class.java, details, "accountDescription", parcel.readString())
                InjectionUtil.setField(AccountDetails::class.java, details, "displayName", parcel.readString())
                InjectionUtil.setField(AccountDetails::class.java, details, "saldo", `Amount$$Parcelable`.read(parcel, identityMap))
                InjectionUtil.setField(AccountDetails::class.java, details, "accountOwner", parcel.readString())
                InjectionUtil.setField(AccountDetails::class.java, details, "accountDisplayNumber", parcel.readString())
                // The object is stored under the parcel's identity only after all fields are set,
                // so later references to this identity get the finished object.
                identityMap.put(identity, details)
            }

            return details
        }

        @JvmStatic
        fun write(details: AccountDetails?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this instance has not yet been written in this parcel.
            var identity = identityMap.getKey(details)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // On first sight, the new identity is written first and then the fields follow, in
                // the order read expects.
                identity = identityMap.put(details)
                parcel.writeInt(identity)
                parcel.writeString(InjectionUtil.getField(String::class.java, AccountDetails::class.java, details, "country") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AccountDetails::class.java, details, "accountDescription") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AccountDetails::class.java, details, "displayName") as String?)
                // Passing the same identity map means an Amount shared by several objects is
                // written only once.
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, AccountDetails::class.java, details, "saldo") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(String::class.java, AccountDetails::class.java, details, "accountOwner") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AccountDetails::class.java, details, "accountDisplayNumber") as String?)
            }
        }
    }
}
