/*
 * Flattens a Transfer into an Android Parcel and rebuilds it, field by field, through Parceler's
 * reflection helpers. The wrapper holds one Transfer. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read, which pass it on to
 * Amount$$Parcelable so one identity table covers the whole object graph. The parcel carries no
 * field names, only positions, so write and read must visit the same fields in the same order;
 * adding, removing or reordering a field in one without the other shifts every later value.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

/**
 * Parcelable wrapper for transfers.
 */
class `Transfer$$Parcelable`(private val transfer: Transfer?) : Parcelable, ParcelWrapper<Transfer> {
    /**
     * Returns the wrapped Transfer as given to the constructor or as rebuilt by CREATOR, which may
     * be null.
     */
    override fun getParcel(): Transfer? {
        return transfer
    }

    /**
     * 0 reports that the written contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts with a new IdentityCollection, and every nested write below shares that one
     * instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // flags is not used by write itself; it is forwarded to Amount$$Parcelable and to
        // writeParcelable for each element of errors.
        write(transfer, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Transfer$$Parcelable`?> = object : Parcelable.Creator<`Transfer$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `Transfer$$Parcelable`? {
                // Reading also starts from a new IdentityCollection, mirroring writeToParcel.
                return `Transfer$$Parcelable`(read(parcel, IdentityCollection()))
            }

            // Returns an array of i nulls for the framework to fill.
            override fun newArray(i: Int): Array<`Transfer$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        /**
         * The Transfer returned is the one registered in wrapper, so callers that read a larger
         * graph with the same IdentityCollection get shared instances back as shared.
         */
        @JvmStatic
        fun read(parcel: Parcel, wrapper: IdentityCollection): Transfer? {
            // The first int is an identity key. If wrapper already knows it, the Transfer was read
            // earlier in this graph and that instance is returned instead of reading fields again.
            // A key that is only reserved means the object is still being built, and the read
            // stops with ParcelerRuntimeException.
            val i = parcel.readInt()
            if (wrapper.containsKey(i)) {
                return if (wrapper.isReserved(i)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.\u0020\u0020"
                                + "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else wrapper.get(i) as Transfer?
            }
            // The empty Transfer is registered before any nested field is read, so nested reads
            // that share wrapper already find it in the table.
            val nextId = wrapper.reserve()
            // Needs Transfer's no-arg constructor. Fields are then set by name through reflection,
            // which ignores the private setters, so renaming a Transfer property without changing
            // these strings breaks the lookup.
            val transfer = Transfer()
            wrapper.put(nextId, transfer)
            // amount comes first, matching write; its bytes are consumed by Amount$$Parcelable
            // using the same wrapper.
            InjectionUtil.setField(
                Transfer::class.java, transfer, "amount",
                `Amount$$Parcelable`.read(parcel, wrapper)
            )
            InjectionUtil.setField(
                Transfer::class.java,
                transfer,
                "secondaryId",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java,
                transfer,
                "transferStateDocUrl",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "accountIdentifierPrefix",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java,
                transfer,
                "usage",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "paymentReference",
                parcel.readString()
            )
            // executionType travels as the enum constant's name. A null string gives null, and a
            // name that ExecutionType does not declare makes valueOf throw
            // IllegalArgumentException.
            val str = parcel.readString()
            InjectionUtil.setField(
                Transfer::class.java, transfer, "executionType",
                if (str == null) null else ExecutionType.valueOf(str)
            )
            // Calendars are read back through Java serialization. The cast fails if the serialized
            // object is not a Calendar.
            InjectionUtil.setField(
                Transfer::class.java, transfer, "executionDate",
                parcel.readSerializable() as Calendar?
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "specificSymbol",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "submissionDate",
                parcel.readSerializable() as Calendar?
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "accountIdentifier",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "secondaryIdType",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "executionTime",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "constantSymbol",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "variableSymbol",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "bankIdentifier",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "recipientName",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java,
                transfer,
                "id",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java,
                transfer,
                "state",
                parcel.readString()
            )
            InjectionUtil.setField(
                Transfer::class.java, transfer, "settlementAccount",
                parcel.readString()
            )
            // A negative size marks a null list
            val size = parcel.readInt()
            val list: ArrayList<Error?>?
            if (size < 0) {
                list = null
            } else {
                // A parcel holding 2 and then two Error parcelables gives a list of size 2, and -1
                // gives null. 0 gives an empty list, which stays distinct from null.
                list = ArrayList(size)
                for (index in 0 until size) {
                    // Error classes are resolved with the class loader that loaded
                    // Transfer$$Parcelable. A null element written by write comes back as null.
                    list.add(parcel.readParcelable<Error>(`Transfer$$Parcelable`::class.java.classLoader))
                }
            }
            InjectionUtil.setField(
                Transfer::class.java,
                transfer,
                "errors",
                list
            )
            // Stores the finished Transfer under the key read from the parcel, so a later
            // reference carrying that key returns this instance.
            wrapper.put(i, transfer)
            return transfer
        }

        /**
         * write emits the identity key first. If this Transfer was already written with the same
         * IdentityCollection, only its key is written, and read returns the earlier instance at
         * that spot. Otherwise put assigns a new key and every field follows in the order read
         * expects.
         */
        @JvmStatic
        fun write(
            transfer: Transfer?,
            parcel: Parcel,
            i: Int,
            wrapper: IdentityCollection
        ) {
            val b = wrapper.getKey(transfer)
            if (b != -1) {
                parcel.writeInt(b)
            } else {
                parcel.writeInt(wrapper.put(transfer))
                // The nested Amount is written through the same wrapper and flags, so an Amount
                // shared with other objects in the graph is written once.
                `Amount$$Parcelable`.write(
                    InjectionUtil.getField(Amount::class.java, Transfer::class.java, transfer,
                        "amount"
                    ) as Amount?, parcel, i, wrapper
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "secondaryId"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "transferStateDocUrl"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "accountIdentifierPrefix"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "usage"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "paymentReference"
                    ) as String?
                )
                // Writing the constant's name rather than its ordinal keeps parcels readable when
                // constants are reordered. A renamed or removed constant makes valueOf fail on
                // read, and a null executionType is written as a null string.
                val executionType =
                    InjectionUtil.getField(ExecutionType::class.java, Transfer::class.java, transfer,
                        "executionType"
                    ) as ExecutionType?
                parcel.writeString(executionType?.name)
                // Calendars are written as Serializable, the counterpart of readSerializable in
                // read.
                parcel.writeSerializable(
                    InjectionUtil.getField(Serializable::class.java, Transfer::class.java, transfer,
                        "executionDate"
                    ) as Serializable?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "specificSymbol"
                    ) as String?
                )
                parcel.writeSerializable(
                    InjectionUtil.getField(Serializable::class.java, Transfer::class.java, transfer,
                        "submissionDate"
                    ) as Serializable?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "accountIdentifier"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "secondaryIdType"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "executionTime"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "constantSymbol"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "variableSymbol"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "bankIdentifier"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "recipientName"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer, "id") as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "state"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, Transfer::class.java, transfer,
                        "settlementAccount"
                    ) as String?
                )
                // A null errors list is written as -1, which read treats as null because it is
                // negative. A list of 3 is written as 3 and then three parcelables.
                if (InjectionUtil.getField(Any::class.java, Transfer::class.java, transfer,
                        "errors"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(List::class.java, Transfer::class.java, transfer,
                        "errors"
                    ) as List<Any?>).size)
                    for (error in InjectionUtil.getField(List::class.java, Transfer::class.java, transfer,
                        "errors"
                    ) as List<Error?>) {
                        // writeParcelable records each element's class name before its content,
                        // which is what readParcelable needs to recreate it.
                        parcel.writeParcelable(error, i)
                    }
                }
            }
        }
    }
}
