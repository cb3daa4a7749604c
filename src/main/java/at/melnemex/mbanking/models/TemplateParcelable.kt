package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * A Parcel is read back in sequence with no field names, so write and read must handle the fields
 * in exactly the same order.
 */
class `Template$$Parcelable`(private val template: Template?) : Parcelable, ParcelWrapper<Template> {
    override fun getParcel(): Template? {
        return template
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh identity context per top-level write, so identities only mean something inside
        // this one parcel.
        write(template, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(`object`: Template?, parcel: Parcel, parcelFlags: Int, __parcelableContext: IdentityCollection) {
            val obj = __parcelableContext.b(`object`)
            if (obj != -1) {
                // already written: only the identity is stored
                parcel.writeInt(obj)
            } else {
                val objectId = __parcelableContext.d(`object`)
                parcel.writeInt(objectId)
                // The order from here down to settlementAccount must mirror read(). Swapping two
                // lines silently puts values into the wrong fields.
                parcel.writeString(a_2.e(`object`, Template::class.java, "reasonOfPayment") as String?)
                // The nested Amount shares this context and takes up this exact position in the
                // stream.
                `Amount$$Parcelable`.write(a_2.e(`object`, Template::class.java, "amount") as Amount?, parcel, parcelFlags, __parcelableContext)
                parcel.writeString(a_2.e(`object`, Template::class.java, "secondaryId") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "accountIdentifierPrefix") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "paymentReference") as String?)
                val executionType = a_2.e(`object`, Template::class.java, "executionType") as ExecutionType?
                parcel.writeString(executionType?.name)
                parcel.writeString(a_2.e(`object`, Template::class.java, "specificSymbol") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "accountIdentifier") as String?)
                val secondaryIdType = a_2.e(`object`, Template::class.java, "secondaryIdType") as SecondaryIdType?
                parcel.writeString(secondaryIdType?.name)
                parcel.writeString(a_2.e(`object`, Template::class.java, "constantSymbol") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "variableSymbol") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "bankIdentifier") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "name") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "recipient") as String?)
                parcel.writeString(a_2.e(`object`, Template::class.java, "settlementAccount") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, __parcelableContext: IdentityCollection): Template? {
            val __parcelableContextIdentity = parcel.readInt()
            val `object`: Template?
            if (__parcelableContext.a(__parcelableContextIdentity)) {
                // identity seen before: a reserved slot means the instance is still being built
                if (__parcelableContext.c(__parcelableContextIdentity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                `object` = __parcelableContext.a[__parcelableContextIdentity] as Template?
                return `object`
            } else {
                val reservation = __parcelableContext.d(IdentityCollection.b)
                // Starts from the no-arg constructor. Every field, including the empty-string
                // defaults, is then overwritten from the parcel and may come back null.
                `object` = Template()
                __parcelableContext.e(reservation, `object`)
                a_2.j(Template::class.java, `object`, "reasonOfPayment", parcel.readString())
                a_2.j(Template::class.java, `object`, "amount", `Amount$$Parcelable`.read(parcel, __parcelableContext))
                a_2.j(Template::class.java, `object`, "secondaryId", parcel.readString())
                a_2.j(Template::class.java, `object`, "accountIdentifierPrefix", parcel.readString())
                a_2.j(Template::class.java, `object`, "paymentReference", parcel.readString())
                var obj: Any?
                val executionTypeName = parcel.readString()
                // A null name means the field was null. valueOf throws IllegalArgumentException if
                // the stored name is no longer a constant.
                obj = if (executionTypeName == null) null else java.lang.Enum.valueOf(ExecutionType::class.java, executionTypeName)
                a_2.j(Template::class.java, `object`, "executionType", obj)
                a_2.j(Template::class.java, `object`, "specificSymbol", parcel.readString())
                a_2.j(Template::class.java, `object`, "accountIdentifier", parcel.readString())
                val secondaryIdTypeName = parcel.readString()
                obj = if (secondaryIdTypeName == null) null else java.lang.Enum.valueOf(SecondaryIdType::class.java, secondaryIdTypeName)
                a_2.j(Template::class.java, `object`, "secondaryIdType", obj)
                a_2.j(Template::class.java, `object`, "constantSymbol", parcel.readString())
                a_2.j(Template::class.java, `object`, "variableSymbol", parcel.readString())
                a_2.j(Template::class.java, `object`, "bankIdentifier", parcel.readString())
                a_2.j(Template::class.java, `object`, "name", parcel.readString())
                a_2.j(Template::class.java, `object`, "recipient", parcel.readString())
                a_2.j(Template::class.java, `object`, "settlementAccount", parcel.readString())
                __parcelableContext.e(__parcelableContextIdentity, `object`)
                return `object`
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Template$$Parcelable`> = object : Parcelable.Creator<`Template$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Template$$Parcelable` {
                // Each incoming parcel gets its own identity context, matching writeToParcel.
                return `Template$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Template$$Parcelable`?> {
                // Required by Parcelable.Creator. The slots stay null until the caller fills them.
                return arrayOfNulls(size)
            }
        }
    }
}
