/*
 * Wraps a BlockCardEdit so it can travel in an Android Parcel. writeToParcel and CREATOR pass
 * through the static write and read, each with a fresh IdentityCollection. write emits an identity
 * index, then the four flags of BlockCardEdit, then the inherited AEServiceEdit fields, all
 * fetched through reflection. read consumes the same values in the same order and sets them on a
 * newly built object. An instance already registered in the identity map is written as its index
 * only and read back as the cached object. The parcel carries no field names, so a field added to
 * either class must appear at the same position in both methods.
 */
package at.melnemex.mbanking.models.eservice.block

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.util.Date
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * The wrapped value may be null, and getParcel returns it unchanged.
 */
open class `BlockCardEdit$$Parcelable`(private var blockCardEdit: BlockCardEdit?) : Parcelable, ParcelWrapper<BlockCardEdit> {

    override fun getParcel(): BlockCardEdit? {
        return this.blockCardEdit
    }

    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identity indexes are meaningful only within the map created for this single write call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this.blockCardEdit, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BlockCardEdit$$Parcelable`> = object : Parcelable.Creator<`BlockCardEdit$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BlockCardEdit$$Parcelable` {
                return `BlockCardEdit$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BlockCardEdit$$Parcelable`?> {
                // Returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }

        // Fields, including those of AEServiceEdit, are accessed through reflection in the order read() restores them.
        @JvmStatic
        fun write(blockCardEdit: BlockCardEdit?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means the instance is not yet registered; any other value is the index it was
            // given earlier in this write.
            val identity = identityMap.getKey(blockCardEdit)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // Registers the instance and writes its new index ahead of the field values.
                parcel.writeInt(identityMap.put(blockCardEdit))

                // The flags are written in the order wasInUse, blockCard, orderValidAddress,
                // orderCard, which is not their declaration order; read must use this order.
                val wasInUse = InjectionUtil.getField(Boolean::class.java, BlockCardEdit::class.java, blockCardEdit, "wasInUse") as Boolean

                parcel.writeInt(if (wasInUse) 1 else 0)

                val blockCard = InjectionUtil.getField(Boolean::class.java, BlockCardEdit::class.java, blockCardEdit, "blockCard") as Boolean

                parcel.writeInt(if (blockCard) 1 else 0)

                val orderValidAddress = InjectionUtil.getField(Boolean::class.java, BlockCardEdit::class.java, blockCardEdit, "orderValidAddress") as Boolean

                parcel.writeInt(if (orderValidAddress) 1 else 0)

                val orderCard = InjectionUtil.getField(Boolean::class.java, BlockCardEdit::class.java, blockCardEdit, "orderCard") as Boolean

                parcel.writeInt(if (orderCard) 1 else 0)

                // Inherited fields are looked up with AEServiceEdit as the owning class, not
                // BlockCardEdit.
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "tan") as String?)
                // isCanceled sits between two strings, so it is read back as an int at that same
                // position.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, AEServiceEdit::class.java, blockCardEdit, "isCanceled") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "authenticationMethodName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "cardOwner") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "orderDocumentUrl") as String?)
                // executionDate goes through Java serialization; read casts the result to Date, so
                // a stored value of another Serializable type would fail that cast.
                parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, AEServiceEdit::class.java, blockCardEdit, "executionDate") as Serializable?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "accountIdentifier") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "cardDisplayName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "accountNumber") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "cardIndex") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "authenticationDeviceId") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "txReference") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockCardEdit, "cardNumber") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): BlockCardEdit? {
            // This is the index written first by write, either a new identity or a back-reference.
            val identity = parcel.readInt()
            // Already read: return the cached instance, or fail on a slot that is still reserved.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as BlockCardEdit?
            }
            // Reserving the slot before any field is read lets a nested reference back to this
            // index hit the reserved-slot check.
            val identity2 = identityMap.reserve()

            // The object is built empty first, so its reference can be cached before its fields
            // are filled.
            val blockCardEdit = BlockCardEdit()
            // Fills the reserved slot with the object, which is still empty at this point.
            identityMap.put(identity2, blockCardEdit)

            // Any int other than 1 becomes false; write only ever emits 1 or 0.
            val wasInUse = parcel.readInt() == 1

            InjectionUtil.setField(BlockCardEdit::class.java, blockCardEdit, "wasInUse", wasInUse)
            val blockCard = parcel.readInt() == 1

            InjectionUtil.setField(BlockCardEdit::class.java, blockCardEdit, "blockCard", blockCard)
            val orderValidAddress = parcel.readInt() == 1

            InjectionUtil.setField(BlockCardEdit::class.java, blockCardEdit, "orderValidAddress", orderValidAddress)
            val orderCard = parcel.readInt() == 1

            InjectionUtil.setField(BlockCardEdit::class.java, blockCardEdit, "orderCard", orderCard)
            // Each readString consumes the next value, so moving one call shifts every field that
            // follows it.
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "tan", parcel.readString())
            val isCanceled = parcel.readInt() == 1

            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "isCanceled", isCanceled)
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "authenticationMethodName", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "cardOwner", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "orderDocumentUrl", parcel.readString())
            // A null written by writeSerializable comes back as null and is stored as-is.
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "executionDate", parcel.readSerializable() as Date?)
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "accountIdentifier", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "cardDisplayName", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "accountNumber", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "cardIndex", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "authenticationDeviceId", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "txReference", parcel.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, blockCardEdit, "cardNumber", parcel.readString())
            // Stores the object under the index read from the parcel, so later references to that
            // index resolve to this instance.
            identityMap.put(identity, blockCardEdit)
            return blockCardEdit
        }
    }
}
