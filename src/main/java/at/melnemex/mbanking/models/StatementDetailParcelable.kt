/*
 * Moves a StatementDetail across an Android Parcel by wrapping it in a Parcelable that also
 * implements Parceler's ParcelWrapper. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those pass it on to
 * Amount$$Parcelable, so nested objects share one identity table. write sends an integer identity
 * first, then either nothing more, when the object was already sent, or all thirteen fields in a
 * fixed order, which read follows exactly. Fields are read and set by name through InjectionUtil,
 * so both the names and the order must stay in step with StatementDetail.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.util.Calendar
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * The wrapped detail may be null, and getParcel returns it unchanged.
 */
open class `StatementDetail$$Parcelable`(private val statementDetail: StatementDetail?) :
    Parcelable, ParcelWrapper<StatementDetail> {

    override fun getParcel(): StatementDetail? {
        return statementDetail
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call uses a new IdentityCollection, so identities are shared only within this one
     * write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `StatementDetail$$Parcelable`.write(statementDetail, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`StatementDetail$$Parcelable`> = object : Parcelable.Creator<`StatementDetail$$Parcelable`> {
            // Rebuilds the detail with its own fresh identity table, then wraps it.
            override fun createFromParcel(parcel: Parcel): `StatementDetail$$Parcelable` {
                return `StatementDetail$$Parcelable`(`StatementDetail$$Parcelable`.read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`StatementDetail$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
        @JvmStatic
        fun read(parcel: Parcel, parcelContext: IdentityCollection): StatementDetail? {
            // The first value is the identity that write put ahead of the fields.
            val identity = parcel.readInt()
            // A known identity means this object was already read from this parcel. For example,
            // the same StatementDetail written twice comes back as one shared instance, and no
            // fields are read the second time.
            if (parcelContext.containsKey(identity)) {
                // A reserved identity belongs to an instance that is still being built, so it
                // cannot be handed out.
                if (parcelContext.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return parcelContext.get(identity) as StatementDetail?
                }
            } else {
                // Reserves a slot and registers the empty instance before any fields are read, so
                // nested reads through the same context can see it.
                val pending = parcelContext.reserve()
                val statementDetail = StatementDetail()
                parcelContext.put(pending, statementDetail)
                // Each read must match the write at the same position. Swapping two string reads
                // would quietly put one field's value into another.
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "orderType", parcel.readString())
                // Amount reads its own identity and fields from the same parcel and context.
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "amount", `Amount$$Parcelable`.read(parcel, parcelContext))
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "originatorName", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "recipientBankIdentifier", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "usage", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "paymentReference", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "originatorBankIdentifier", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "recipientAccountIdentifier", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "originatorAccountIdentifier", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "orderReference", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "recipientName", parcel.readString())
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "currency", parcel.readString())
                // readSerializable returns the Calendar that writeSerializable stored, and the
                // nullable cast keeps a null date as null.
                InjectionUtil.setField(StatementDetail::class.java, statementDetail, "bookingDate", parcel.readSerializable() as Calendar?)
                // The instance is stored under the stream identity only after all its fields are
                // read.
                parcelContext.put(identity, statementDetail)
                return statementDetail
            }
        }
        @JvmStatic
        fun write(statementDetail: StatementDetail?, dest: Parcel, flags: Int, parcelContext: IdentityCollection) {
            // A result of -1 means this object has not yet been written in this context.
            val identity = parcelContext.getKey(statementDetail)
            if (identity != -1) {
                // Only the identity is sent, and read resolves it from its own table.
                dest.writeInt(identity)
            } else {
                // put assigns a new identity, which is written before the fields so that read can
                // register the object.
                dest.writeInt(parcelContext.put(statementDetail))
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "orderType") as String?)
                // Amount writes into the same parcel and shares the identity context.
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, StatementDetail::class.java, statementDetail, "amount") as Amount?, dest, flags, parcelContext)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "originatorName") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "recipientBankIdentifier") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "usage") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "paymentReference") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "originatorBankIdentifier") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "recipientAccountIdentifier") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "originatorAccountIdentifier") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "orderReference") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "recipientName") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, StatementDetail::class.java, statementDetail, "currency") as String?)
                // Calendar is Serializable, so bookingDate is written with writeSerializable. It
                // must stay last to match read.
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, StatementDetail::class.java, statementDetail, "bookingDate") as Serializable?)
            }
        }
    }
}
