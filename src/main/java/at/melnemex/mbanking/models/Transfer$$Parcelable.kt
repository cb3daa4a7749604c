package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import org.parceler.a_2
import org.parceler.j0

/**
 * Parcelable wrapper for transfers.
 */
class `Transfer$$Parcelable`(private val transfer: Transfer?) : Parcelable, j0<Transfer> {
    /**
     * May return null, since the wrapped transfer is nullable.
     */
    override fun getParcel(): Transfer? {
        return transfer
    }

    /**
     * 0 flags no special contents such as file descriptors, as the Parcelable contract defines.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts with a new a_2, and every nested write below shares that one
     * instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(transfer, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Transfer$$Parcelable`?> = object : Parcelable.Creator<`Transfer$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `Transfer$$Parcelable`? {
                // Reading also starts from a new a_2, mirroring writeToParcel.
                return `Transfer$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(i: Int): Array<`Transfer$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        /**
         * Values must be consumed in exactly the order write emits them: the leading int, amount,
         * the string and serializable fields, then the error list. Adding, dropping or moving a
         * field on one side only shifts every later read and corrupts the rest of the parcel.
         */
        @JvmStatic
        fun read(parcel: Parcel, wrapper: a_2): Transfer? {
            val i = parcel.readInt()
            // When this check passes, no field data is read for this instance. That pairs with
            // write's branch that emits only the leading int.
            if (wrapper.a(i)) {
                return if (wrapper.c(i)) {
                    // Reached only when both checks on i pass, and deserialization stops here.
                    throw f_2(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.\u0020\u0020"
                                + "This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else wrapper.a[i] as Transfer?
            }
            val nextId = wrapper.d(a_2.b)
            // Built with the no-arg constructor, so every field missing from the parcel stays
            // null.
            val transfer = Transfer()
            // The empty instance is passed to wrapper.e before any field is read. It is passed
            // again under i once all fields are set.
            wrapper.e(nextId, transfer)
            // Amount is read through Amount$$Parcelable with the same wrapper, so its data sits
            // inline at this position.
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "amount",
                `Amount$$Parcelable`.read(parcel, wrapper)
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java,
                transfer,
                "secondaryId",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java,
                transfer,
                "transferStateDocUrl",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "accountIdentifierPrefix",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java,
                transfer,
                "usage",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "paymentReference",
                parcel.readString()
            )
            // A null string gives a null executionType. Any other value must match a constant
            // name, or valueOf throws IllegalArgumentException.
            val str = parcel.readString()
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "executionType",
                if (str == null) null else ExecutionType.valueOf(str)
            )
            // A null written value reads back as null. Anything other than a Calendar fails the
            // cast with ClassCastException.
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "executionDate",
                parcel.readSerializable() as Calendar?
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "specificSymbol",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "submissionDate",
                parcel.readSerializable() as Calendar?
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "accountIdentifier",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "secondaryIdType",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "executionTime",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "constantSymbol",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "variableSymbol",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "bankIdentifier",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "recipientName",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java,
                transfer,
                "id",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java,
                transfer,
                "state",
                parcel.readString()
            )
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java, transfer, "settlementAccount",
                parcel.readString()
            )
            // A negative size marks a null list
            val size = parcel.readInt()
            val list: ArrayList<Error?>?
            if (size < 0) {
                list = null
            } else {
                // A size of 0 yields an empty list, not null.
                list = ArrayList(size)
                for (index in 0 until size) {
                    // Entries written as null read back as null, so the list may hold null
                    // elements. The class loader of this class resolves Error.
                    list.add(parcel.readParcelable<Error>(`Transfer$$Parcelable`::class.java.classLoader))
                }
            }
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                Transfer::class.java,
                transfer,
                "errors",
                list
            )
            wrapper.e(i, transfer)
            return transfer
        }

        /**
         * Emits the leading int and then the fields in the fixed order that read consumes.
         */
        @JvmStatic
        fun write(
            transfer: Transfer?,
            parcel: Parcel,
            i: Int,
            wrapper: a_2
        ) {
            // When b is not -1, only that int is written and all field data is skipped.
            val b = wrapper.b(transfer)
            if (b != -1) {
                parcel.writeInt(b)
            } else {
                // Otherwise the result of d precedes the full field data.
                parcel.writeInt(wrapper.d(transfer))
                `Amount$$Parcelable`.write(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "amount"
                    ) as Amount?, parcel, i, wrapper
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "secondaryId"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "transferStateDocUrl"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "accountIdentifierPrefix"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "usage"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "paymentReference"
                    ) as String?
                )
                // The enum is stored by name rather than ordinal, so reordering constants is
                // harmless but renaming one breaks reading. A null value is written as a null
                // string.
                val executionType =
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "executionType"
                    ) as ExecutionType?
                parcel.writeString(executionType?.name)
                // Calendar goes through Java serialization, so read must use readSerializable at
                // the same position.
                parcel.writeSerializable(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "executionDate"
                    ) as Serializable?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "specificSymbol"
                    ) as String?
                )
                parcel.writeSerializable(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "submissionDate"
                    ) as Serializable?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "accountIdentifier"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "secondaryIdType"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "executionTime"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "constantSymbol"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "variableSymbol"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "bankIdentifier"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "recipientName"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(transfer,
                        Transfer::class.java, "id") as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "state"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "settlementAccount"
                    ) as String?
                )
                // -1 stands for a null list, matching read's negative-size check. An empty list
                // writes 0 and no elements.
                if (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "errors"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "errors"
                    ) as List<Any?>).size)
                    for (error in kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        transfer,
                        Transfer::class.java,
                        "errors"
                    ) as List<Error?>) {
                        // Every element uses the caller's flags. A null element is written as a
                        // null entry, which read returns as null.
                        parcel.writeParcelable(error, i)
                    }
                }
            }
        }
    }
}
