package at.melnemex.mbanking.models.eservice.block

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import coil.network.f_2
import java.io.Serializable
import java.util.Date
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Also carries the inherited AEServiceEdit fields; a field left out of write() and read() is lost
 * when parceled.
 */
open class `BlockCardEdit$$Parcelable`(private var blockCardEdit: BlockCardEdit?) : Parcelable, ParcelWrapper<BlockCardEdit> {

    override fun getParcel(): BlockCardEdit? {
        return this.blockCardEdit
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this.blockCardEdit, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BlockCardEdit$$Parcelable`> = object : Parcelable.Creator<`BlockCardEdit$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BlockCardEdit$$Parcelable` {
                // A new IdentityCollection per parcel, matching the one writeToParcel creates for
                // each write.
                return `BlockCardEdit$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BlockCardEdit$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // Fields, including those of AEServiceEdit, are accessed through reflection in the order read() restores them.
        @JvmStatic
        fun write(blockCardEdit: BlockCardEdit?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.b(blockCardEdit)
            // Any result other than -1 writes only this int, with no fields; read() then returns
            // early.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.d(blockCardEdit))

                // Flags go wasInUse, blockCard, orderValidAddress, orderCard, which differs from
                // declaration order; read() must keep this order.
                val wasInUse = a_2.e(blockCardEdit, BlockCardEdit::class.java, "wasInUse") as Boolean

                parcel.writeInt(if (wasInUse) 1 else 0)

                val blockCard = a_2.e(blockCardEdit, BlockCardEdit::class.java, "blockCard") as Boolean

                parcel.writeInt(if (blockCard) 1 else 0)

                val orderValidAddress = a_2.e(blockCardEdit, BlockCardEdit::class.java, "orderValidAddress") as Boolean

                parcel.writeInt(if (orderValidAddress) 1 else 0)

                val orderCard = a_2.e(blockCardEdit, BlockCardEdit::class.java, "orderCard") as Boolean

                parcel.writeInt(if (orderCard) 1 else 0)

                // Inherited fields follow the flags: tan, isCanceled, then the strings and
                // executionDate exactly as read() expects them.
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "tan") as String?)
                // Written as 1 or 0; read() treats only 1 as true.
                parcel.writeInt(if (a_2.e(blockCardEdit, AEServiceEdit::class.java, "isCanceled") as Boolean) 1 else 0)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "authenticationMethodName") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "cardOwner") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "orderDocumentUrl") as String?)
                // read() casts this back to Date, so any other Serializable stored here fails with
                // ClassCastException when read.
                parcel.writeSerializable(a_2.e(blockCardEdit, AEServiceEdit::class.java, "executionDate") as Serializable?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "accountIdentifier") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "cardDisplayName") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "accountNumber") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "cardIndex") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "authenticationDeviceId") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "txReference") as String?)
                parcel.writeString(a_2.e(blockCardEdit, AEServiceEdit::class.java, "cardNumber") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): BlockCardEdit? {
            val identity = parcel.readInt()
            // Already read: return the cached instance, or fail on a slot that is still reserved.
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.a.get(identity) as BlockCardEdit?
            }
            val identity2 = identityMap.d(IdentityCollection.b)

            // Created with defaults, e.g. orderValidAddress true, but every field is overwritten
            // from the parcel below.
            val blockCardEdit = BlockCardEdit()
            identityMap.e(identity2, blockCardEdit)

            // Any int other than 1 restores false.
            val wasInUse = parcel.readInt() == 1

            a_2.j(BlockCardEdit::class.java, blockCardEdit, "wasInUse", wasInUse)
            val blockCard = parcel.readInt() == 1

            a_2.j(BlockCardEdit::class.java, blockCardEdit, "blockCard", blockCard)
            val orderValidAddress = parcel.readInt() == 1

            a_2.j(BlockCardEdit::class.java, blockCardEdit, "orderValidAddress", orderValidAddress)
            val orderCard = parcel.readInt() == 1

            a_2.j(BlockCardEdit::class.java, blockCardEdit, "orderCard", orderCard)
            // Each readString() must line up with a writeString() in write(); one missing or extra
            // shifts all later fields.
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "tan", parcel.readString())
            val isCanceled = parcel.readInt() == 1

            a_2.j(AEServiceEdit::class.java, blockCardEdit, "isCanceled", isCanceled)
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "authenticationMethodName", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "cardOwner", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "orderDocumentUrl", parcel.readString())
            // A null written by writeSerializable comes back as null, which the Date? cast allows.
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "executionDate", parcel.readSerializable() as Date?)
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "accountIdentifier", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "cardDisplayName", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "accountNumber", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "cardIndex", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "authenticationDeviceId", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "txReference", parcel.readString())
            a_2.j(AEServiceEdit::class.java, blockCardEdit, "cardNumber", parcel.readString())
            identityMap.e(identity, blockCardEdit)
            return blockCardEdit
        }
    }
}
