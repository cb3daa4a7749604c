/*
 * Lets Android pass a ContactDataAgreement through a Parcel, using Parceler's IdentityCollection
 * to track instances already handled. writeToParcel and CREATOR each start a fresh collection and
 * delegate to the companion write and read. Other code can also call write and read directly with
 * a shared collection. write emits an identity number and then, for an instance not seen before,
 * every field. read consumes that same sequence, so both must list fields in identical order.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.model.`VerificationCode$$Parcelable`
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

/**
 * getParcel returns this same instance as passed in at construction.
 */
class `ContactDataAgreement$$Parcelable` constructor(
    private val contactDataAgreement: ContactDataAgreement
) : Parcelable, ParcelWrapper<ContactDataAgreement> {

    override fun getParcel(): ContactDataAgreement {
        return contactDataAgreement
    }

    /**
     * Reports no special content flags for the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(contactDataAgreement, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ContactDataAgreement$$Parcelable`> {
            override fun createFromParcel(
                parcel: Parcel
            ): `ContactDataAgreement$$Parcelable` {
                return `ContactDataAgreement$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ContactDataAgreement$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ContactDataAgreement {
            // The leading int is the identity assigned by write. If the map already holds it, this
            // agreement was decoded earlier in the same parcel, and the existing instance is
            // returned instead of being read again.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved but unfinished identity means the object is referenced while it is
                // still being built.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return identityMap.get<ContactDataAgreement>(identity)
            }
            // Reserve an identity before the fields are read so nested references can be detected
            val reservation = identityMap.reserve()
            // Each readString below overwrites a default, so a field written as null is read back
            // as null rather than as the empty default.
            val agreement = ContactDataAgreement()
            identityMap.put(reservation, agreement)
            agreement.notificationHouseNumber = parcel.readString()
            agreement.notificationTitle = parcel.readString()
            agreement.notificationStreet = parcel.readString()
            agreement.notificationStairs = parcel.readString()
            agreement.notificationCountryCode = parcel.readString()
            agreement.notificationFloor = parcel.readString()
            agreement.notificationCountry = parcel.readString()
            // Only the value 1 restores true, matching the 1 or 0 that write emits.
            agreement.checkOnly = parcel.readInt() == 1
            agreement.notificationEmail = parcel.readString()
            agreement.legalForm = parcel.readString()
            // A negative count marks a null list. A count of 2, for example, is followed by two
            // VerificationCode records, each read with the same identity map.
            val codeCount = parcel.readInt()
            val verificationCodes: ArrayList<VerificationCode>? = if (codeCount < 0) null else ArrayList<VerificationCode>(codeCount).apply {
                for (i in 0 until codeCount) {
                    this.add(`VerificationCode$$Parcelable`.read(parcel, identityMap))
                }
            }
            // The field is set reflectively so that a list written as null stays null
            InjectionUtil.setField(
                ContactDataAgreement::class.java, agreement, "verificationCodes", verificationCodes
            )
            agreement.notificationCity = parcel.readString()
            agreement.notificationLastName = parcel.readString()
            agreement.notificationMobilePhone = parcel.readString()
            agreement.notificationFirstName = parcel.readString()
            agreement.notificationZipCode = parcel.readString()
            agreement.notificationDoor = parcel.readString()
            // Registering under the parcel's identity lets later references to that number resolve
            // to this instance.
            identityMap.put(identity, agreement)
            return agreement
        }

        @JvmStatic
        fun write(
            contactDataAgreement: ContactDataAgreement,
            parcel: Parcel,
            parcelFlags: Int,
            identityMap: IdentityCollection
        ) {
            // getKey gives -1 for an instance not yet written through this identity map.
            val identity: Int = identityMap.getKey(contactDataAgreement)

            // A repeated reference writes only its identity, which read maps back to the instance
            // it has already decoded.
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }

            // put assigns the new identity that read will see first, and the fields then follow in
            // the order read expects.
            parcel.writeInt(identityMap.put(contactDataAgreement))
            parcel.writeString(contactDataAgreement.notificationHouseNumber)
            parcel.writeString(contactDataAgreement.notificationTitle)
            parcel.writeString(contactDataAgreement.notificationStreet)
            parcel.writeString(contactDataAgreement.notificationStairs)
            parcel.writeString(contactDataAgreement.notificationCountryCode)
            parcel.writeString(contactDataAgreement.notificationFloor)
            parcel.writeString(contactDataAgreement.notificationCountry)
            parcel.writeInt(if (contactDataAgreement.checkOnly) 1 else 0)
            parcel.writeString(contactDataAgreement.notificationEmail)
            parcel.writeString(contactDataAgreement.legalForm)
            val verificationCodes: ArrayList<VerificationCode>? = contactDataAgreement.verificationCodes
            // A value of -1 tells a null list apart from an empty one, which writes 0 and no
            // entries.
            if (verificationCodes == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(verificationCodes.size)
                for (verificationCode in verificationCodes) {
                    `VerificationCode$$Parcelable`.writeVerificationCode(verificationCode, parcel, identityMap)
                }
            }
            parcel.writeString(contactDataAgreement.notificationCity)
            parcel.writeString(contactDataAgreement.notificationLastName)
            parcel.writeString(contactDataAgreement.notificationMobilePhone)
            parcel.writeString(contactDataAgreement.notificationFirstName)
            parcel.writeString(contactDataAgreement.notificationZipCode)
            parcel.writeString(contactDataAgreement.notificationDoor)
        }
    }
}
