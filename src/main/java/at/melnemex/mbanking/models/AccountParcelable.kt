/*
 * Flattens an Account into an Android Parcel and rebuilds it, wrapping the instance so it can
 * travel as a Parcelable. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * delegate to the static write and read. Those two methods take the collection as a parameter and
 * hand it on to the Amount reader and writer, so an instance met again is stored as an id instead
 * of in full. read consumes values in exactly the order write emits them, so any field added,
 * removed or reordered in one must be changed identically in the other.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Holds the wrapped account, which may be null, and exposes it through getParcel.
 */
open class `Account$$Parcelable`(private var parcel: Account?) : Parcelable, ParcelWrapper<Account?> {
    override fun getParcel(): Account? {
        return parcel
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(parcel, out, flags, IdentityCollection())
    }

    companion object {

        /**
         * JvmField makes CREATOR a public static field, which is how the Android framework locates
         * the creator when unparceling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<`Account$$Parcelable`?> =
            object : Parcelable.Creator<`Account$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `Account$$Parcelable` {
                    // Each top-level unparcel begins with an empty identity collection, mirroring
                    // writeToParcel.
                    return `Account$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Account$$Parcelable`?> {
                    // Allocates an array of nulls of the requested size, as the Parcelable.Creator
                    // contract asks.
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(`in`: Parcel, identityMap: IdentityCollection): Account? {
            // The leading int is the identity id written by write; an id already in the map means
            // this instance was read earlier in the same pass.
            val _currentId = `in`.readInt()
            if (identityMap.containsKey(_currentId)) {
                // A reserved id has no finished instance yet because its constructor call is still
                // in progress, so a reference back to it cannot be resolved and reading stops with
                // an exception.
                if (identityMap.isReserved(_currentId)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and "
                                + "deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return identityMap.get(_currentId)
            }
            // The id is reserved before the constructor runs, so nested Amount reads that meet it
            // again see it as in progress.
            val _reservedId = identityMap.reserve()
            // Non-null fields are asserted with !!, so a parcel holding null for one of them fails
            // here. Booleans come back true only for the int 1.
            val _instance = Account(
                /* balance = */ `Amount$$Parcelable`.read(`in`, identityMap)!!,
                /* bankIdentifier = */ `in`.readString(),
                /* category = */ `in`.readInt(),
                /* categoryName = */ `in`.readString()!!,
                /* categoryColor = */ `in`.readString()!!,
                /* categorySortIndex = */ `in`.readInt(),
                /* country = */ `in`.readString()!!,
                /* currency = */ `in`.readString()!!,
                /* details = */ `in`.readInt() == 1,
                /* isDefaulAccount = */ `in`.readInt() == 1,
                /* defaultAccountAvailable = */ `in`.readInt() == 1,
                /* settlementRecipient = */ `in`.readInt() == 1,
                /* settlementCreditor = */ `in`.readInt() == 1,
                /* transferable = */ `in`.readInt() == 1,
                /* unavailable = */ `in`.readInt() == 1,
                /* hidden = */ `in`.readInt() == 1,
                /* nextBookingDate = */ `in`.readSerializable() as Date,
                /* additionalInstantPaymentFee = */ `in`.readInt() == 1,
                /* instantPaymentNationalAvailable = */ `in`.readInt() == 1,
                /* instantPaymentSepaAvailable = */ `in`.readInt() == 1,
                /* nextStandingOrderBookingDate = */ `in`.readLong(),
                /* turnoverDetailAvailable = */ `in`.readInt() == 1,
                /* categorizable = */ `in`.readInt() == 1,
                /* accountDescription = */ `in`.readString()!!,
                /* amountAvailable = */ `Amount$$Parcelable`.read(`in`, identityMap),
                /* displayType = */
            `in`.readString()?.let { Account.DisplayType.valueOf(it) },
                /* limit = */ `Amount$$Parcelable`.read(`in`, identityMap),
                /* productName = */ `in`.readString(),
                /* creditCardSettlementAccount = */ `in`.readString(),
                /* creditCardLastBillingDate = */
            if (`in`.readInt() < 0) null else `in`.readLong(),
                /* instantPaymentUpperLimit = */ `Amount$$Parcelable`.read(`in`, identityMap)!!,
                /* accountName = */ `in`.readString(),
                /* accountOwner = */ `in`.readString()!!,
                /* number = */ `in`.readString()!!,
                /* accountIdentifier = */ `in`.readString(),
                /* electronicCashAccount = */ `in`.readInt() == 1,
                /* swapAvailableAmountAndBalance = */ `in`.readInt() == 1
            )
            // Both the reserved id and the id read from the parcel now map to the finished
            // instance, so later references by either id return it.
            identityMap.put(_reservedId, _instance)
            identityMap.put(_currentId, _instance)
            return _instance
        }

        @JvmStatic
        fun write(
            instance: Account?,
            @Suppress("NAME_SHADOWING") out: Parcel,
            @Suppress("NAME_SHADOWING") flags: Int,
            identityMap: IdentityCollection
        ) {
            // getKey returns -1 for an instance not yet written; otherwise only its id is written,
            // and read returns the earlier instance for it.
            val _id = identityMap.getKey(instance)
            if (_id != -1) {
                out.writeInt(_id)
                return
            }
            // put assigns and returns a new id, which read consumes first, before any field.
            out.writeInt(identityMap.put(instance))
            // Amount values are delegated to their own writer with the same flags and identity
            // collection, and must be read back at the same position.
            `Amount$$Parcelable`.write(instance!!.balance, out, flags, identityMap)
            out.writeString(instance.bankIdentifier)
            out.writeInt(instance.category)
            out.writeString(instance.categoryName)
            out.writeString(instance.categoryColor)
            out.writeInt(instance.categorySortIndex)
            out.writeString(instance.country)
            out.writeString(instance.currency)
            // Booleans are written as 1 or 0, matching read's comparison with 1.
            out.writeInt(if (instance.details) 1 else 0)
            out.writeInt(if (instance.isDefaulAccount) 1 else 0)
            out.writeInt(if (instance.defaultAccountAvailable) 1 else 0)
            out.writeInt(if (instance.settlementRecipient) 1 else 0)
            out.writeInt(if (instance.settlementCreditor) 1 else 0)
            out.writeInt(if (instance.transferable) 1 else 0)
            out.writeInt(if (instance.unavailable) 1 else 0)
            out.writeInt(if (instance.hidden) 1 else 0)
            // The date goes through Java serialization and is cast back to Date on read.
            out.writeSerializable(instance.nextBookingDate)
            out.writeInt(if (instance.additionalInstantPaymentFee) 1 else 0)
            out.writeInt(if (instance.instantPaymentNationalAvailable) 1 else 0)
            out.writeInt(if (instance.instantPaymentSepaAvailable) 1 else 0)
            out.writeLong(instance.nextStandingOrderBookingDate)
            out.writeInt(if (instance.turnoverDetailAvailable) 1 else 0)
            out.writeInt(if (instance.categorizable) 1 else 0)
            out.writeString(instance.accountDescription)
            `Amount$$Parcelable`.write(instance.amountAvailable, out, flags, identityMap)
            // The enum is stored by name, not by its code, and read restores it with valueOf; a
            // null type writes a null string.
            out.writeString(
                if (instance.displayType == null) null else instance.displayType!!.name
            )
            `Amount$$Parcelable`.write(instance.limit, out, flags, identityMap)
            out.writeString(instance.productName)
            out.writeString(instance.creditCardSettlementAccount)
            // A nullable long is encoded as a marker int, -1 for null, or 1 followed by the value;
            // read treats any negative marker as null.
            if (instance.creditCardLastBillingDate == null) {
                out.writeInt(-1)
            } else {
                out.writeInt(1)
                out.writeLong(instance.creditCardLastBillingDate)
            }
            `Amount$$Parcelable`.write(instance.instantPaymentUpperLimit, out, flags, identityMap)
            out.writeString(instance.accountName)
            out.writeString(instance.accountOwner)
            out.writeString(instance.number)
            out.writeString(instance.accountIdentifier)
            out.writeInt(if (instance.electronicCashAccount) 1 else 0)
            // This is the last value written; read's constructor call ends with the matching flag,
            // so both sides stay aligned to the end.
            out.writeInt(if (instance.swapAvailableAmountAndBalance) 1 else 0)
        }
    }
}
