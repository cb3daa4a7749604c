/*
 * Wraps a BlockCreditCardEdit so Android can pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the companion's
 * write and read, which move the object field by field through InjectionUtil. The stream starts
 * with an identity id, and an object already in the collection is written as that id alone, so
 * repeated references within one call come back as one shared instance. read must consume values
 * in exactly the order write emits them: the four card flags first, then the thirteen
 * AEServiceEdit fields.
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
 * getParcel returns the wrapped instance unchanged, and the wrapper holds no other state.
 */
class `BlockCreditCardEdit$$Parcelable`(private val blockCreditCardEdit: BlockCreditCardEdit) : Parcelable, ParcelWrapper<BlockCreditCardEdit> {

    override fun getParcel(): BlockCreditCardEdit {
        return blockCreditCardEdit
    }

    /**
     * Zero reports that the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new IdentityCollection per call limits identity sharing to this one write, and read on the
     * receiving side also starts with an empty collection.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(blockCreditCardEdit, dest!!, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`BlockCreditCardEdit$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `BlockCreditCardEdit$$Parcelable` {
                return `BlockCreditCardEdit$$Parcelable`(read(source, IdentityCollection()))
            }

            // Returns an all-null array of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<`BlockCreditCardEdit$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Rebuilds a BlockCreditCardEdit from source, using cache to map ids already seen in the
         * same stream back to the same instance.
         */
        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): BlockCreditCardEdit {

            // The leading int is the id that write put before the fields, or the whole record when
            // the object had already been written.
            val __id = source.readInt()

            // A known id means no field data follows, so the cached instance is returned. A
            // reserved id belongs to an instance that is still being read, and reading stops with
            // ParcelerRuntimeException.
            if (cache.containsKey(__id)) {
                if (cache.isReserved(__id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return cache.get(__id) as BlockCreditCardEdit
            }

            // Reserve an id first so that a reference loop back to this instance is detected
            val reservation = cache.reserve()
            val __instance = BlockCreditCardEdit()
            cache.put(reservation, __instance)

            // Each Boolean was written as 1 or 0, and any int other than 1 reads as false. Each
            // field is set through InjectionUtil on the class that declares it, so the
            // AEServiceEdit fields below are looked up on the superclass.
            InjectionUtil.setField(BlockCreditCardEdit::class.java, __instance, "wasInUse", source.readInt() == 1)
            InjectionUtil.setField(BlockCreditCardEdit::class.java, __instance, "blockCard", source.readInt() == 1)
            InjectionUtil.setField(BlockCreditCardEdit::class.java, __instance, "orderValidAddress", source.readInt() == 1)
            InjectionUtil.setField(BlockCreditCardEdit::class.java, __instance, "orderCard", source.readInt() == 1)
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "tan", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "isCanceled", source.readInt() == 1)
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "authenticationMethodName", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardOwner", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "orderDocumentUrl", source.readString())
            // executionDate travels as a Serializable and may be null, hence the nullable cast.
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "executionDate", source.readSerializable() as Date?)
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "accountIdentifier", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardDisplayName", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "accountNumber", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardIndex", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "authenticationDeviceId", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "txReference", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardNumber", source.readString())

            // Registers the finished instance under the stream id so that a later occurrence of
            // the same id returns it.
            cache.put(__id, __instance)
            return __instance
        }

        /**
         * Writes blockEdit to dest, or only its id when cache already holds it.
         */
        @JvmStatic
        fun write(blockEdit: BlockCreditCardEdit, dest: Parcel, flags: Int, cache: IdentityCollection) {

            // getKey returns -1 for an object not yet in cache.
            val __id = cache.getKey(blockEdit)

            if (__id != -1) {
                dest.writeInt(__id)
            } else {

                // cache.put assigns a new id, which goes out before the seventeen values. For
                // example, the same edit written twice in one call yields its id plus 17 values,
                // then the id alone.
                dest.writeInt(cache.put(blockEdit))
                // Flags go out as 1 for true and 0 for false, matching the == 1 test in read.
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.java, BlockCreditCardEdit::class.java, blockEdit, "wasInUse") as Boolean) 1 else 0)
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.java, BlockCreditCardEdit::class.java, blockEdit, "blockCard") as Boolean) 1 else 0)
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.java, BlockCreditCardEdit::class.java, blockEdit, "orderValidAddress") as Boolean) 1 else 0)
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.java, BlockCreditCardEdit::class.java, blockEdit, "orderCard") as Boolean) 1 else 0)
                // Strings may be null, and writeString and readString carry the null through.
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "tan") as String?)
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.java, AEServiceEdit::class.java, blockEdit, "isCanceled") as Boolean) 1 else 0)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "authenticationMethodName") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "cardOwner") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "orderDocumentUrl") as String?)
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, AEServiceEdit::class.java, blockEdit, "executionDate") as Serializable?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "accountIdentifier") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "cardDisplayName") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "accountNumber") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "cardIndex") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "authenticationDeviceId") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "txReference") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, blockEdit, "cardNumber") as String?)
            }
        }
    }
}
