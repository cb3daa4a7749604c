/*
 * Writes a Template into an Android Parcel and reads it back by getting and setting its fields
 * reflectively through InjectionUtil, wrapping the result as a Parcelable. An IdentityCollection
 * shared across one write or read tracks every instance already handled. An object seen again is
 * written as its integer identity alone, so shared references come back as one instance. The
 * nested Amount uses the same context. The read order of the fields must exactly match the write
 * order, because the parcel holds only values in sequence, with no names.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * The wrapper holds the template; getParcel hands it back unchanged, null included.
 */
class `Template$$Parcelable`(private val template: Template?) : Parcelable, ParcelWrapper<Template> {
    override fun getParcel(): Template? {
        return template
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity context, so sharing is tracked only within
        // this one parcel.
        write(template, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(`object`: Template?, parcel: Parcel, parcelFlags: Int, __parcelableContext: IdentityCollection) {
            // getKey returns -1 for an instance not yet written in this context.
            val obj = __parcelableContext.getKey(`object`)
            if (obj != -1) {
                // already written: only the identity is stored
                parcel.writeInt(obj)
            } else {
                // Registers the instance before writing its fields, so a nested reference back to
                // it is written as this id instead of recursing.
                val objectId = __parcelableContext.put(`object`)
                parcel.writeInt(objectId)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "reasonOfPayment") as String?)
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Template::class.java, `object`, "amount") as Amount?, parcel, parcelFlags, __parcelableContext)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "secondaryId") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "accountIdentifierPrefix") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "paymentReference") as String?)
                // Enums travel as their constant name, and null travels as a null string, which
                // read turns back into null.
                val executionType = InjectionUtil.getField(ExecutionType::class.java, Template::class.java, `object`, "executionType") as ExecutionType?
                parcel.writeString(executionType?.name)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "specificSymbol") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "accountIdentifier") as String?)
                val secondaryIdType = InjectionUtil.getField(SecondaryIdType::class.java, Template::class.java, `object`, "secondaryIdType") as SecondaryIdType?
                parcel.writeString(secondaryIdType?.name)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "constantSymbol") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "variableSymbol") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "bankIdentifier") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "name") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "recipient") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Template::class.java, `object`, "settlementAccount") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, __parcelableContext: IdentityCollection): Template? {
            // Every record begins with the identity int, whether it is a full record or a
            // back-reference.
            val __parcelableContextIdentity = parcel.readInt()
            val `object`: Template?
            if (__parcelableContext.containsKey(__parcelableContextIdentity)) {
                // identity seen before: a reserved slot means the instance is still being built
                if (__parcelableContext.isReserved(__parcelableContextIdentity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                `object` = __parcelableContext.get(__parcelableContextIdentity) as Template?
                return `object`
            } else {
                // Reserves a slot and stores the empty Template there before reading fields, so
                // nested reads in the same context see this identity as in progress.
                val reservation = __parcelableContext.reserve()
                `object` = Template()
                __parcelableContext.put(reservation, `object`)
                InjectionUtil.setField(Template::class.java, `object`, "reasonOfPayment", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "amount", `Amount$$Parcelable`.read(parcel, __parcelableContext))
                InjectionUtil.setField(Template::class.java, `object`, "secondaryId", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "accountIdentifierPrefix", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "paymentReference", parcel.readString())
                var obj: Any?
                val executionTypeName = parcel.readString()
                // Enum.valueOf throws IllegalArgumentException if the stored name no longer
                // matches an ExecutionType constant.
                obj = if (executionTypeName == null) null else java.lang.Enum.valueOf(ExecutionType::class.java, executionTypeName)
                InjectionUtil.setField(Template::class.java, `object`, "executionType", obj)
                InjectionUtil.setField(Template::class.java, `object`, "specificSymbol", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "accountIdentifier", parcel.readString())
                val secondaryIdTypeName = parcel.readString()
                obj = if (secondaryIdTypeName == null) null else java.lang.Enum.valueOf(SecondaryIdType::class.java, secondaryIdTypeName)
                InjectionUtil.setField(Template::class.java, `object`, "secondaryIdType", obj)
                InjectionUtil.setField(Template::class.java, `object`, "constantSymbol", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "variableSymbol", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "bankIdentifier", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "name", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "recipient", parcel.readString())
                InjectionUtil.setField(Template::class.java, `object`, "settlementAccount", parcel.readString())
                // Maps the identity read from the parcel to the finished object, so later
                // back-references with that id return this same instance.
                __parcelableContext.put(__parcelableContextIdentity, `object`)
                return `object`
            }
        }

        /**
         * Android uses this static CREATOR to rebuild the wrapper; each call starts its own
         * identity context.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`Template$$Parcelable`> = object : Parcelable.Creator<`Template$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Template$$Parcelable` {
                return `Template$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Template$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
