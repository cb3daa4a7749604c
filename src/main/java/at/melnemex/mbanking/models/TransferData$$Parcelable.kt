/*
 * Lets a TransferData travel through an Android Parcel by wrapping it and flattening its fields in
 * one fixed order. write and read share an IdentityCollection with the nested Signature, VopResult
 * and Amount writers and readers. An instance already seen in the same pass is written only as its
 * id, and on reading that id resolves back to the same object. read must consume exactly the
 * sequence write produced, so any field added, removed or reordered has to change in both methods
 * together.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import java.util.Calendar

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

import org.parceler.InjectionUtil

/**
 * Holds the wrapped instance; getParcel hands back that same object, not a copy.
 */
class `TransferData$$Parcelable`(private val parcel: TransferData) : Parcelable, ParcelWrapper<TransferData> {
    override fun getParcel(): TransferData {
        return parcel
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fresh IdentityCollection per top-level call means back-references only span this one
     * writeToParcel, never earlier parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TransferData$$Parcelable`> = object : Parcelable.Creator<`TransferData$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `TransferData$$Parcelable`? {
                // Mirrors writeToParcel by starting a new IdentityCollection, so ids in the stream
                // are interpreted from scratch.
                return `TransferData$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`TransferData$$Parcelable`?>? {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(obj: TransferData, dest: Parcel, flags: Int, context: IdentityCollection?) {
            // The context must be non-null despite its nullable type; the !! throws otherwise. A
            // result of -1 means this instance has not been written yet in this pass.
            val id = context!!.getKey(obj)
            if (id != -1) {
                // Already written: only its id goes out, and read returns the earlier instance for
                // it instead of rebuilding a duplicate.
                dest.writeInt(id)
            } else {
                // The id is written before the fields so the reader can register the object before
                // any nested reference to it appears.
                val idx = context.put(obj)
                dest.writeInt(idx)
                dest.writeString(obj.reasonOfPayment)
                dest.writeString(obj.secondaryId)
                dest.writeString(obj.authenticationMethodName)
                dest.writeString(obj.pfmCategoryId)
                // Nested writers receive the same context, so an object shared between this
                // transfer and its children is still written once.
                `Signature$$Parcelable`.write(obj.signature, dest, flags, context)
                dest.writeString(obj.accountIdentifierPrefix)
                dest.writeString(obj.executionType)
                // The Calendar goes through Java serialization; read casts it back to Calendar? so
                // a null date survives.
                dest.writeSerializable(obj.executionDate)
                dest.writeString(obj.accountIdentifier)
                `VopResult$$Parcelable`.write(obj.vopResult, dest, flags, context)
                dest.writeString(obj.bankIdentifierAsBic)
                dest.writeString(obj.variableSymbol)
                dest.writeString(obj.bankIdentifier)
                // Booleans travel as ints: true writes 1, and read turns it back with == 1, so any
                // other value becomes false.
                dest.writeInt(if (obj.isAmountEditable) 1 else 0)
                `Amount$$Parcelable`.write(obj.amount, dest, flags, context)
                dest.writeString(obj.transferStateDocUrl)
                dest.writeString(obj.eamCreditorTransactionId)
                dest.writeString(obj.paymentReference)
                dest.writeString(obj.specificSymbol)
                dest.writeString(obj.accountOwner)
                dest.writeString(obj.secondaryIdAsIban)
                dest.writeString(obj.constantSymbolText)
                dest.writeString(obj.executionTime)
                dest.writeInt(if (obj.isSaveRecipient) 1 else 0)
                dest.writeString(obj.secondaryIdType)
                dest.writeString(obj.constantSymbol)
                dest.writeInt(if (obj.isCheckOnly) 1 else 0)
                dest.writeString(obj.recipient)
                dest.writeString(obj.accountIdentifierAsIban)
                dest.writeInt(if (obj.isReasonOfPaymentEditable) 1 else 0)
                dest.writeString(obj.txReference)
                dest.writeString(obj.settlementAccount)
                dest.writeInt(if (obj.isIbanMode) 1 else 0)
            }
        }

        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection?): TransferData {
            val id = source.readInt()
            // A known id is either a finished object to reuse or a slot still reserved, which
            // means a cycle that cannot be resolved here.
            return if (context!!.containsKey(id)) {
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    context.get(id) as TransferData
                }
            } else {
                // The slot is reserved and filled with a bare instance before any field is read,
                // so nested reads that point back here get this same object.
                val idx = context.reserve()
                val obj = TransferData()
                context.put(idx, obj)

                // setField assigns by field name, so these names must match TransferData's
                // properties. Each read must line up with the write at the same position; for
                // example, swapping secondaryId and reasonOfPayment here would silently exchange
                // their values.
                InjectionUtil.setField(TransferData::class.java, obj,"reasonOfPayment", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"secondaryId", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"authenticationMethodName", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"pfmCategoryId", source.readString())
                // Nested readers share the context, so their ids resolve against the same table as
                // this object.
                InjectionUtil.setField(TransferData::class.java, obj,"signature", `Signature$$Parcelable`.read(source, context))
                InjectionUtil.setField(TransferData::class.java, obj,"accountIdentifierPrefix", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"executionType", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"executionDate", source.readSerializable() as Calendar?)
                InjectionUtil.setField(TransferData::class.java, obj,"accountIdentifier", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"vopResult", `VopResult$$Parcelable`.read(source, context))
                InjectionUtil.setField(TransferData::class.java, obj,"bankIdentifierAsBic", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"variableSymbol", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"bankIdentifier", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"isAmountEditable", source.readInt() == 1)
                InjectionUtil.setField(TransferData::class.java, obj,"amount", `Amount$$Parcelable`.read(source, context))
                InjectionUtil.setField(TransferData::class.java, obj,"transferStateDocUrl", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"eamCreditorTransactionId", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"paymentReference", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"specificSymbol", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"accountOwner", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"secondaryIdAsIban", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"constantSymbolText", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"executionTime", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"isSaveRecipient", source.readInt() == 1)
                InjectionUtil.setField(TransferData::class.java, obj,"secondaryIdType", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"constantSymbol", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"isCheckOnly", source.readInt() == 1)
                InjectionUtil.setField(TransferData::class.java, obj,"recipient", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"accountIdentifierAsIban", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"isReasonOfPaymentEditable", source.readInt() == 1)
                InjectionUtil.setField(TransferData::class.java, obj,"txReference", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"settlementAccount", source.readString())
                InjectionUtil.setField(TransferData::class.java, obj,"isIbanMode", source.readInt() == 1)

                // Also registers the finished object under the id read from the stream, which
                // later back-references use.
                context.put(id, obj)

                obj
            }
        }
    }
}
