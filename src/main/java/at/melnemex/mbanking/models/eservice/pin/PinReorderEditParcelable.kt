/*
 * Lets PinReorderEdit travel inside an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel passes the object to write, which records it in an IdentityCollection and emits an
 * id and then each field in a fixed order. CREATOR passes the parcel to read, which consumes that
 * same sequence and fills a new instance by reflection. A Parcel holds no field names, so both
 * methods must keep identical order and encodings, or every later value shifts.
 */
package at.melnemex.mbanking.models.eservice.pin

import android.os.Parcel
import android.os.Parcelable

import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

import org.parceler.ParcelerRuntimeException

import java.io.Serializable
import java.util.Date

import org.parceler.InjectionUtil

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `PinReorderEdit$$Parcelable`(private val pinReorderEdit: PinReorderEdit)
    : Parcelable, ParcelWrapper<PinReorderEdit>
{
    /**
     * Returns the wrapped instance itself, as the ParcelWrapper interface requires.
     */
    override fun getParcel(): PinReorderEdit = pinReorderEdit

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int { return 0; }

    /**
     * A fresh IdentityCollection per call means ids are shared only within this one write.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) { write(pinReorderEdit, parcel, i, IdentityCollection()) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PinReorderEdit$$Parcelable`> = object : Parcelable.Creator<`PinReorderEdit$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `PinReorderEdit$$Parcelable` {
                return `PinReorderEdit$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`PinReorderEdit$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, ctx: IdentityCollection): PinReorderEdit {
            // The leading int is the identity id that write puts before every object.
            val readInt = parcel.readInt()
            val pinReorderEdit: PinReorderEdit
            // An id seen earlier in this parcel reuses the existing instance instead of rebuilding
            // it, and an id still reserved aborts with an exception.
            if (ctx.containsKey(readInt)) {
                if (ctx.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                pinReorderEdit = ctx.get(readInt) as PinReorderEdit
            } else {
                // The empty instance is reserved and registered before its fields are read, so it
                // is tracked while it is being filled.
                val reservation = ctx.reserve()
                pinReorderEdit = PinReorderEdit()
                ctx.put(reservation, pinReorderEdit)
                // Booleans travel as ints: only 1 reads as true.
                val validAddress = parcel.readInt() == 1
                InjectionUtil.setField(PinReorderEdit::class.java, pinReorderEdit, "validAddress", validAddress)
                // Values go straight into the declared fields by reflection, bypassing setters, in
                // exactly the order write uses.
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "tan", parcel.readString())
                val isCanceled = parcel.readInt() == 1
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "isCanceled", isCanceled)
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "authenticationMethodName", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "cardOwner", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "orderDocumentUrl", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "executionDate", parcel.readSerializable() as Date?)
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "accountIdentifier", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "cardDisplayName", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "accountNumber", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "cardIndex", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "authenticationDeviceId", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "txReference", parcel.readString())
                InjectionUtil.setField(AEServiceEdit::class.java, pinReorderEdit, "cardNumber", parcel.readString())
                // Registers the finished instance under the id read from the parcel, so later
                // references to that id in the same parcel resolve to it.
                ctx.put(readInt, pinReorderEdit)
            }
            return pinReorderEdit
        }

        @JvmStatic
        fun write(pinReorderEdit: PinReorderEdit, parcel: Parcel, i: Int, ctx: IdentityCollection) {
            // getKey yields -1 for an object not yet written with this collection.
            val id = ctx.getKey(pinReorderEdit)
            // Already written, so only the id is emitted; writing one object twice with one
            // collection sends its fields once and just the id the second time.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put assigns a fresh id, written first so read can register the object under it.
                parcel.writeInt(ctx.put(pinReorderEdit))
                // true becomes 1 and false becomes 0, matching the == 1 test in read.
                parcel.writeInt(if ( InjectionUtil.getField(Boolean::class.java, PinReorderEdit::class.java, pinReorderEdit, "validAddress") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "tan") as String?)
                parcel.writeInt(if ( InjectionUtil.getField(Boolean::class.java, AEServiceEdit::class.java, pinReorderEdit, "isCanceled") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "authenticationMethodName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "cardOwner") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "orderDocumentUrl") as String?)
                parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, AEServiceEdit::class.java, pinReorderEdit, "executionDate") as Serializable?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "accountIdentifier") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "cardDisplayName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "accountNumber") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "cardIndex") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "authenticationDeviceId") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "txReference") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, pinReorderEdit, "cardNumber") as String?)
            }
        }
    }
}
