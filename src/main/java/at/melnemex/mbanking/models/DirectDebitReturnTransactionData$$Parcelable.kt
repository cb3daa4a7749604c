package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import org.parceler.ParcelWrapper
import org.parceler.a_2

/** This class does that: [DirectDebitReturnTransactionData]-&gt;[`DirectDebitReturnTransactionData$$Parcelable`]&lt;-&gt;Android [Parcelable] */
class `DirectDebitReturnTransactionData$$Parcelable`(
    private val directDebitReturnTransactionData: DirectDebitReturnTransactionData
) : Parcelable, ParcelWrapper<DirectDebitReturnTransactionData> {
    override fun getParcel(): DirectDebitReturnTransactionData {
        return directDebitReturnTransactionData
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(directDebitReturnTransactionData, dest, flags, a_2())
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DirectDebitReturnTransactionData$$Parcelable`> =
            object : Parcelable.Creator<`DirectDebitReturnTransactionData$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `DirectDebitReturnTransactionData$$Parcelable` {
                    return `DirectDebitReturnTransactionData$$Parcelable`(
                        read(source, a_2())
                    )
                }

                override fun newArray(size: Int): Array<`DirectDebitReturnTransactionData$$Parcelable`?> {
                    // The Creator contract requires an array of the given size filled with nulls.
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(data: DirectDebitReturnTransactionData, dest: Parcel, flags: Int, context: a_2) {
            val __stableIdentity = context.b(data)
            // Any value other than -1 means only that int is written and the fields are skipped.
            // read relies on the same int to return the earlier instance.
            if (__stableIdentity != -1) {
                dest.writeInt(__stableIdentity)
                return
            }
            // Field order here is statement, detail, account, then isCanceled. read must consume
            // them in exactly this order.
            dest.writeInt(context.d(data))
            `Statement$$Parcelable`.write(
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                    data,
                    DirectDebitReturnTransactionData::class.java,
                    "statement"
                ) as Statement?, dest, flags, context
            )
            `StatementDetail$$Parcelable`.write(
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                    data,
                    DirectDebitReturnTransactionData::class.java,
                    "detail"
                ) as StatementDetail?, dest, flags, context
            )
            `Account$$Parcelable`.write(
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                    data,
                    DirectDebitReturnTransactionData::class.java,
                    "account"
                ) as Account?, dest, flags, context
            )
            // Stored as an int: 1 for true, 0 for false. read treats only 1 as true.
            dest.writeInt((if (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(data, DirectDebitReturnTransactionData::class.java, "isCanceled") as Boolean) 1 else 0))
        }

        @JvmStatic
        fun read(source: Parcel, context: a_2): DirectDebitReturnTransactionData {
            val ID = source.readInt()
            if (context.a(ID)) {
                if (context.c(ID)) {
                    // Nested reads finish before this instance exists, so a loop back to it during
                    // them cannot be resolved and aborts.
                    throw f_2(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return context.a[ID] as DirectDebitReturnTransactionData
            }
            val __reservation = context.d(a_2.b)
            val __result =
                DirectDebitReturnTransactionData(
                    `Statement$$Parcelable`.read(source, context),
                    `StatementDetail$$Parcelable`.read(source, context),
                    `Account$$Parcelable`.read(source, context),
                )
            context.e(__reservation, __result)
            // isCanceled is not a constructor parameter, so it is set after construction. It is
            // read from the parcel after the three nested objects.
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                DirectDebitReturnTransactionData::class.java,
                __result,
                "isCanceled",
                source.readInt() == 1
            )
            context.e(ID, __result)
            return __result
        }
    }
}
