package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcels an ElectronicCashContractDocument field by field (type, name, checked); read and write
 * keep the same order. ElectronicCashAccount$$Parcelable and LimitEdit$$Parcelable call it for
 * their document lists.
 */
open class `ElectronicCashContractDocument$$Parcelable`(
    private val document: ElectronicCashContractDocument?,
) : Parcelable, ParcelWrapper<ElectronicCashContractDocument> {

    override fun getParcel(): ElectronicCashContractDocument? = document

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(document, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ElectronicCashContractDocument$$Parcelable`> =
            object : Parcelable.Creator<`ElectronicCashContractDocument$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ElectronicCashContractDocument$$Parcelable` =
                    `ElectronicCashContractDocument$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`ElectronicCashContractDocument$$Parcelable`?> =
                    arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): ElectronicCashContractDocument {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity)
            }
            val reservation = identityMap.reserve()
            val type = parcel.readString()
            val name = parcel.readString()
            // -1 stands for a null flag, otherwise 1 is true.
            val checkedCode = parcel.readInt()
            val document = ElectronicCashContractDocument(type, name, if (checkedCode < 0) null else checkedCode == 1)
            identityMap.put(reservation, document)
            identityMap.put(identity, document)
            return document
        }

        @JvmStatic
        fun write(document: ElectronicCashContractDocument?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(document)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            parcel.writeInt(identityMap.put(document))
            parcel.writeString(document?.type)
            parcel.writeString(document?.name)
            parcel.writeInt(when (document?.checked) { null -> -1; true -> 1; false -> 0 })
        }
    }
}
