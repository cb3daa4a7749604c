/*
 * Wraps a DirectDebitReturnTransactionData so it can travel through an Android Parcel using
 * Parceler runtime helpers. writeToParcel and CREATOR delegate to the companion's write and read,
 * each with a fresh IdentityCollection that the nested Statement, StatementDetail and Account
 * writers and readers share, so a repeated object is written once and restored as one instance.
 * read must consume values in exactly write's order: identity int, statement, detail, account,
 * then the isCanceled flag.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil

/** This class does that: [DirectDebitReturnTransactionData]-&gt;[`DirectDebitReturnTransactionData$$Parcelable`]&lt;-&gt;Android [Parcelable] */
class `DirectDebitReturnTransactionData$$Parcelable`(
    private val directDebitReturnTransactionData: DirectDebitReturnTransactionData
) : Parcelable, ParcelWrapper<DirectDebitReturnTransactionData> {
    override fun getParcel(): DirectDebitReturnTransactionData {
        return directDebitReturnTransactionData
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(directDebitReturnTransactionData, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DirectDebitReturnTransactionData$$Parcelable`> =
            object : Parcelable.Creator<`DirectDebitReturnTransactionData$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `DirectDebitReturnTransactionData$$Parcelable` {
                    return `DirectDebitReturnTransactionData$$Parcelable`(
                        read(source, IdentityCollection())
                    )
                }

                override fun newArray(size: Int): Array<`DirectDebitReturnTransactionData$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(data: DirectDebitReturnTransactionData, dest: Parcel, flags: Int, context: IdentityCollection) {
            // getKey gives -1 for an object not yet written; otherwise only the earlier key is
            // written, so shared references and cycles are not written twice.
            val __stableIdentity = context.getKey(data)
            if (__stableIdentity != -1) {
                dest.writeInt(__stableIdentity)
                return
            }
            dest.writeInt(context.put(data))
            `Statement$$Parcelable`.write(
                InjectionUtil.getField(Statement::class.java, DirectDebitReturnTransactionData::class.java, data,
                    "statement"
                ) as Statement?, dest, flags, context
            )
            `StatementDetail$$Parcelable`.write(
                InjectionUtil.getField(StatementDetail::class.java, DirectDebitReturnTransactionData::class.java, data,
                    "detail"
                ) as StatementDetail?, dest, flags, context
            )
            `Account$$Parcelable`.write(
                InjectionUtil.getField(Account::class.java, DirectDebitReturnTransactionData::class.java, data,
                    "account"
                ) as Account?, dest, flags, context
            )
            // The Boolean is stored as an int, 1 for true and 0 for false, and read back by
            // comparing with 1.
            dest.writeInt((if (InjectionUtil.getField(Boolean::class.java, DirectDebitReturnTransactionData::class.java, data, "isCanceled") as Boolean) 1 else 0))
        }

        @JvmStatic
        fun read(source: Parcel, context: IdentityCollection): DirectDebitReturnTransactionData {
            val ID = source.readInt()
            // A known ID means the object was already decoded, so it is returned. A still-reserved
            // ID means it is being built further up the stack, which cannot be resolved.
            if (context.containsKey(ID)) {
                if (context.isReserved(ID)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return context.get(ID) as DirectDebitReturnTransactionData
            }
            val __reservation = context.reserve()
            // The constructor arguments are read in write order. The account must decode to
            // non-null, because !! throws otherwise.
            val __result =
                DirectDebitReturnTransactionData(
                    `Statement$$Parcelable`.read(source, context),
                    `StatementDetail$$Parcelable`.read(source, context),
                    `Account$$Parcelable`.read(source, context)!!,
                )
            context.put(__reservation, __result)
            InjectionUtil.setField(
                DirectDebitReturnTransactionData::class.java,
                __result,
                "isCanceled",
                source.readInt() == 1
            )
            // The object is also registered under the stream's ID, so later entries carrying that
            // ID return this same instance.
            context.put(ID, __result)
            return __result
        }
    }
}
