/*
 * Turns a LimitEdit into an Android Parcel and rebuilds it from one, using Parceler's
 * ParcelWrapper and IdentityCollection. writeToParcel and createFromParcel hand off to the static
 * write and read, and both pass a new IdentityCollection. Those two must handle the fields in
 * exactly the same order, because nothing in the parcel names a field. Every instance is first
 * written as an integer handle, so an object that appears again is stored only as that handle and
 * comes back as the same instance. Nullable booleans and the list are preceded by an int marker,
 * and the enum is stored by its name.
 */
package at.melnemex.mbanking.models.eservice.limit

import android.os.Parcel
import android.os.Parcelable

import at.melnemex.mbanking.models.ElectronicCashContractDocument
import at.melnemex.mbanking.models.`ElectronicCashContractDocument$$Parcelable`
import at.melnemex.mbanking.models.LimitElectronicCashStatus

import org.parceler.ParcelerRuntimeException

import java.util.Date

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

/**
 * Wraps exactly one LimitEdit, and getParcel hands back that same object.
 */
open class `LimitEdit$$Parcelable`(private val limitEdit: LimitEdit) : Parcelable, ParcelWrapper<LimitEdit> {

    override fun getParcel(): LimitEdit  = limitEdit

    /**
     * A new IdentityCollection on each top-level write means handles only match repeated objects
     * within this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(limitEdit, parcel, flags, IdentityCollection())

    /**
     * Zero means the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<`LimitEdit$$Parcelable`> {
        @JvmStatic
        fun write(limitEdit: LimitEdit, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 for an object not yet seen. For a known object only its handle is
            // written, and read resolves it from its map.
            var handle: Int = identity.getKey(limitEdit)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                // The object is registered before its fields are written, so a contract document
                // that refers back to it writes only the handle.
                handle = identity.put(limitEdit)
                parcel.writeInt(handle)
                parcel.writeInt(limitEdit.limitOnlineCzMax)
                // A null list is written as -1. Otherwise the count comes first, then each
                // document; two documents become 2, doc, doc.
                if (limitEdit.contractDocuments == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(limitEdit.contractDocuments.size)
                    for (elem in limitEdit.contractDocuments) {
                        `ElectronicCashContractDocument$$Parcelable`.write(elem, parcel, flags, identity)
                    }
                }
                // Non-null booleans are written as 1 or 0, and read treats only 1 as true.
                parcel.writeInt(if (limitEdit.changeOnlineBankingLimitCZ) 1 else 0)
                parcel.writeInt(limitEdit.limitCashpoint)
                parcel.writeInt(limitEdit.limitAtmStep)
                parcel.writeInt(limitEdit.limitAtmMax)
                parcel.writeInt(limitEdit.limitCashpointMin)
                // Takes one int for null (-1) or two for a value: false is written as 1, 0 and
                // true as 1, 1.
                if (limitEdit.limitElectronicCashAvailable == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (limitEdit.limitElectronicCashAvailable!!) 1 else 0)
                }
                parcel.writeInt(limitEdit.limitFoyerMax)
                if (limitEdit.prepareOnly == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (limitEdit.prepareOnly!!) 1 else 0)
                }
                parcel.writeInt(if (limitEdit.changeSelfServiceLimit) 1 else 0)
                parcel.writeInt(limitEdit.limitCashpointStep)
                parcel.writeInt(limitEdit.limitOnlineCzMin)
                // The enum is written by its constant name, or as a null string when no status is
                // set.
                parcel.writeString(if (limitEdit.limitStatus == null) null else limitEdit.limitStatus!!.name)
                parcel.writeInt(limitEdit.limitOnlineCz)
                parcel.writeString(limitEdit.preContractReference)
                parcel.writeInt(limitEdit.limitAtm)
                parcel.writeInt(limitEdit.limitFoyerStep)
                parcel.writeInt(limitEdit.limitFoyerMin)
                parcel.writeString(limitEdit.currency)
                parcel.writeInt(limitEdit.limitCashpointMax)
                parcel.writeInt(limitEdit.limitFoyer)
                parcel.writeInt(limitEdit.limitAtmMin)
                parcel.writeInt(limitEdit.limitOnlineCzStep)
                // tan and the fields after it are not declared in LimitEdit, so they come from
                // AEServiceEdit.
                parcel.writeString(limitEdit.tan)
                parcel.writeInt(if (limitEdit.isCanceled) 1 else 0)
                parcel.writeString(limitEdit.authenticationMethodName)
                parcel.writeString(limitEdit.cardOwner)
                parcel.writeString(limitEdit.orderDocumentUrl)
                // The Date is written through Java serialization.
                parcel.writeSerializable(limitEdit.executionDate)
                parcel.writeString(limitEdit.accountIdentifier)
                parcel.writeString(limitEdit.cardDisplayName)
                parcel.writeString(limitEdit.accountNumber)
                parcel.writeString(limitEdit.cardIndex)
                parcel.writeString(limitEdit.authenticationDeviceId)
                parcel.writeString(limitEdit.txReference)
                parcel.writeString(limitEdit.cardNumber)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): LimitEdit? {
            // The handle comes first. A handle already in the map means this instance was read
            // earlier, so that object is returned instead of a copy.
            val handle: Int = parcel.readInt()
            if (identity.containsKey(handle)) {
                // A reserved handle points to an object still being built, which read cannot
                // finish.
                if (identity.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(handle) as LimitEdit
            }
            val `object`: LimitEdit = LimitEdit()
            // The new object is held under a reserved key while its fields are read, and is stored
            // under the parcel's handle when read ends.
            identity.put(identity.reserve(), `object`)
            // Each read must match write's order: swapping two lines shifts every later value into
            // the wrong field.
            `object`.limitOnlineCzMax = parcel.readInt()

            var `object$size`: Int = parcel.readInt()
            val `object$elem`: ArrayList<ElectronicCashContractDocument>?
            if (`object$size` >= 0) {
                `object$elem` = ArrayList<ElectronicCashContractDocument>(`object$size`)
                for (i in 0 until `object$size`) {
                    `object$elem`.add(`ElectronicCashContractDocument$$Parcelable`.read(parcel, identity))
                }
            } else {
                `object$elem` = null
            }
            // written straight to the field, since the value may be null
            InjectionUtil.setField(LimitEdit::class.java, `object`, "contractDocuments", `object$elem`)

            `object`.changeOnlineBankingLimitCZ = parcel.readInt() == 1

            `object`.limitCashpoint = parcel.readInt()

            `object`.limitAtmStep = parcel.readInt()

            `object`.limitAtmMax = parcel.readInt()

            `object`.limitCashpointMin = parcel.readInt()

            // The first int is the marker. The second int is read only when the marker is not
            // negative, so 1, 0 gives false and -1 gives null.
            `object`.limitElectronicCashAvailable = if (parcel.readInt() < 0) null else parcel.readInt() == 1

            `object`.limitFoyerMax = parcel.readInt()

            `object`.prepareOnly = if (parcel.readInt() < 0) null else parcel.readInt() == 1

            `object`.changeSelfServiceLimit = parcel.readInt() == 1

            `object`.limitCashpointStep = parcel.readInt()

            `object`.limitOnlineCzMin = parcel.readInt()

            val `object$str`: String? = parcel.readString()
            // valueOf throws IllegalArgumentException if the name is not a constant of
            // LimitElectronicCashStatus.
            `object`.limitStatus = if (`object$str` != null) java.lang.Enum.valueOf(LimitElectronicCashStatus::class.java, `object$str`) as LimitElectronicCashStatus else null

            `object`.limitOnlineCz = parcel.readInt()

            `object`.preContractReference = parcel.readString()

            `object`.limitAtm = parcel.readInt()

            `object`.limitFoyerStep = parcel.readInt()

            `object`.limitFoyerMin = parcel.readInt()

            // written straight to the field, since the value may be null
            InjectionUtil.setField(LimitEdit::class.java, `object`, "currency", parcel.readString())

            `object`.limitCashpointMax = parcel.readInt()

            `object`.limitFoyer = parcel.readInt()

            `object`.limitAtmMin = parcel.readInt()

            `object`.limitOnlineCzStep = parcel.readInt()

            `object`.tan = parcel.readString()

            `object`.isCanceled = parcel.readInt() == 1

            `object`.authenticationMethodName = parcel.readString()

            `object`.cardOwner = parcel.readString()

            `object`.orderDocumentUrl = parcel.readString()

            `object`.executionDate = parcel.readSerializable() as Date

            `object`.accountIdentifier = parcel.readString()

            `object`.cardDisplayName = parcel.readString()

            // accountNumber and cardIndex must have been written non-null, because a null string
            // here throws at the !! assertion.
            `object`.accountNumber = parcel.readString()!!

            `object`.cardIndex = parcel.readString()!!

            `object`.authenticationDeviceId = parcel.readString()

            `object`.txReference = parcel.readString()

            `object`.cardNumber = parcel.readString()
            // Storing the object under the handle read at the start lets any later occurrence of
            // that handle return this instance.
            identity.put(handle, `object`)
            return `object`
        }
        /**
         * Each incoming parcel gets a new IdentityCollection. Every path through read returns an
         * object or throws, so the assertion holds.
         */
        override fun createFromParcel(parcel: Parcel): `LimitEdit$$Parcelable` = `LimitEdit$$Parcelable`(read(parcel, IdentityCollection())!!)
        /**
         * Android uses this to create typed arrays of the wrapper, with every slot left null.
         */
        override fun newArray(size: Int): Array<`LimitEdit$$Parcelable`?> = arrayOfNulls(size)
    }


}
