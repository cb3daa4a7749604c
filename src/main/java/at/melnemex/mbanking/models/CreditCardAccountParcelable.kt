/*
 * Converts a CreditCardAccount to and from an Android Parcel through the Parceler runtime. write
 * reads each field reflectively with InjectionUtil.getField and writes it in a fixed order. read
 * consumes the values in exactly that order, builds the account through its constructor, and then
 * sets the card-only properties reflectively. An IdentityCollection passed through both directions
 * maps objects to integer handles, so an instance seen twice in one parcel is written once and
 * later referenced by its handle. Any change to the field order in write must be mirrored in read,
 * or every later value is read into the wrong field.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import java.io.Serializable
import java.util.Date

/**
 * Wraps one account so that it can be handed to Android as a Parcelable. getParcel returns the
 * same instance that was passed in.
 */
open class `CreditCardAccount$$Parcelable`(private val account: CreditCardAccount) : Parcelable,
        ParcelWrapper<CreditCardAccount> {
    override fun getParcel(): CreditCardAccount {
        return account
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts with an empty IdentityCollection, so handles are shared only
     * among objects inside this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(account, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(input: CreditCardAccount, output: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey returns -1 for an object not yet seen in this parcel. Otherwise it returns
            // the object's handle, and only that single int is written, with no fields.
            val nextHandle: Int = identity.getKey(input)
            if (nextHandle != -1) {
                output.writeInt(nextHandle)
            } else {
                // put registers the account and returns its new handle. The handle is written
                // before any field so that read can tell a first occurrence from a back-reference.
                output.writeInt(identity.put(input))

                // balance
                `Amount$$Parcelable`.write(
                        InjectionUtil.getField(Amount::class.java, Account::class.java, input, "balance") as Amount?,
                        output,
                        flags,
                        identity
                )

                // bankIdentifier
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "bankIdentifier") as String?)

                // category
                output.writeInt(InjectionUtil.getField(Int::class.java, Account::class.java, input, "category") as Int)

                // categoryName
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "categoryName") as String?)

                // categoryColor
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "categoryColor") as String?)

                // categorysortIndex
                output.writeInt(InjectionUtil.getField(Int::class.java, Account::class.java, input, "categorySortIndex") as Int)

                // country
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "country") as String?)

                // currency
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "currency") as String?)

                // details
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "details") as Boolean) 1 else 0)

                //isDefaultAccount
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "isDefaulAccount") as Boolean) 1 else 0)

                // defaultAccountAvailable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "defaultAccountAvailable") as Boolean) 1 else 0)

                // settlementRecipient
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "settlementRecipient") as Boolean) 1 else 0)

                // settlementCreditor
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "settlementCreditor") as Boolean) 1 else 0)

                // transferable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "transferable") as Boolean) 1 else 0)

                // unavailable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "unavailable") as Boolean) 1 else 0)

                // hidden
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "hidden") as Boolean) 1 else 0)

                // nextBookingDate
                output.writeSerializable(InjectionUtil.getField(Serializable::class.java, Account::class.java, input, "nextBookingDate") as Serializable?)

                // additionalInstantPaymentFee
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "additionalInstantPaymentFee") as Boolean) 1 else 0)

                // instantPaymentNationalAvailable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "instantPaymentNationalAvailable") as Boolean) 1 else 0)

                // instantPaymentSepaAvailable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "instantPaymentSepaAvailable") as Boolean) 1 else 0)

                // nextStandingOrderBookingDate
                output.writeLong(InjectionUtil.getField(Long::class.java, Account::class.java, input, "nextStandingOrderBookingDate") as Long)

                // turnoverDetailAvailable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "turnoverDetailAvailable") as Boolean) 1 else 0)

                // categorizable
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "categorizable") as Boolean) 1 else 0)

                // accountDescription
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "accountDescription") as String?)

                // amountAvailable
                `Amount$$Parcelable`.write(
                        InjectionUtil.getField(Amount::class.java, Account::class.java, input, "amountAvailable") as Amount?,
                        output,
                        flags,
                        identity
                )

                // displayType
                val displayType = InjectionUtil.getField(Account.DisplayType::class.java, Account::class.java, input, "displayType") as Account.DisplayType?
                output.writeString(displayType?.name)


                // Like balance, amountAvailable and instantPaymentUpperLimit, limit is written
                // through Amount's own writer with the same identity, so an Amount instance shared
                // between fields is written only once.
                `Amount$$Parcelable`.write(
                        InjectionUtil.getField(Amount::class.java, Account::class.java, input, "limit") as Amount?,
                        output,
                        flags,
                        identity
                )

                // productName
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "productName") as String?)

                // creditCardSettlementAccount
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "creditCardSettlementAccount") as String?)

                // creditCardLastBillingDate
                if (InjectionUtil.getField(Any::class.java, Account::class.java, input, "creditCardLastBillingDate") == null) {
                    // A nullable Long cannot go straight into writeLong. A -1 marker stands for
                    // null; otherwise the marker 1 is followed by the value, and read tests the
                    // marker with >= 0.
                    output.writeInt(-1) // null
                } else {
                    output.writeInt(1) // not null
                    output.writeLong(
                            InjectionUtil.getField(Long::class.java, Account::class.java, input,
                                    "creditCardLastBillingDate"
                            ) as Long
                    )
                }

                // instantPaymentUpperLimit
                `Amount$$Parcelable`.write(
                        InjectionUtil.getField(Amount::class.java, Account::class.java, input, "instantPaymentUpperLimit") as Amount?,
                        output,
                        flags,
                        identity
                )

                // accountName
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "accountName") as String?)

                // accountOwner
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "accountOwner") as String?)

                // number
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "number") as String?)

                // accountIdentifier
                output.writeString(InjectionUtil.getField(String::class.java, Account::class.java, input, "accountIdentifier") as String?)


                // accountStatus is declared on CreditCardAccount rather than Account, so the field
                // is looked up on the subclass. It is stored by enum name, and a null status is
                // written as a null string.
                val accountStatus: ElectronicCashAccountState? =
                        InjectionUtil.getField(ElectronicCashAccountState::class.java, CreditCardAccount::class.java, input, "accountStatus") as ElectronicCashAccountState?
                output.writeString(accountStatus?.name)


                // electronicCashAccount
                output.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input, "electronicCashAccount") as Boolean) 1 else 0)

                // The card-only properties follow the Account fields. They are written in this
                // order: expiresYear, pavsId, cardOwner, cardType, blockCardAvailable, index,
                // expiresMonth, shortDescription, displayCardNumber, accountNumber, cardNumber.
                // The reflective setters in read follow the same order.
                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "expiresYear") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "pavsId") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "cardOwner") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "cardType") as String?)

                // blockCardAvailable is a nullable Boolean, so it uses the same -1 or 1 marker
                // scheme as creditCardLastBillingDate, followed by 1 or 0 for the value when
                // present.
                val blockCardAvailable = InjectionUtil.getField(Any::class.java, CreditCardAccount::class.java, input, "blockCardAvailable")
                if (blockCardAvailable == null) {
                    output.writeInt(-1) // null
                } else {
                    output.writeInt(1) // not null
                    output.writeInt(
                            if (InjectionUtil.getField(Boolean::class.java, CreditCardAccount::class.java, input,
                                            "blockCardAvailable"
                                    ) as Boolean
                            ) 1 else 0
                    )
                }

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "index") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "expiresMonth") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "shortDescription") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "displayCardNumber") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "accountNumber") as String?)

                output.writeString(InjectionUtil.getField(String::class.java, CreditCardAccount::class.java, input, "cardNumber") as String?)

                // swapAvailableAmountAndBalance is an Account field that the constructor does not
                // take. It is the last value written, and read sets it reflectively after the card
                // properties.
                output.writeInt(
                        if (InjectionUtil.getField(Boolean::class.java, Account::class.java, input,
                                        "swapAvailableAmountAndBalance"
                                ) as Boolean
                        ) 1 else 0
                )
            }
        }

        /**
         * Reads one account from the parcel's current position. The same identity must be passed
         * to nested reads so that handles resolve to the same instances.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): CreditCardAccount {
            // The first int is always a handle, whether it opens a full record or refers back to
            // an earlier instance.
            val index: Int = parcel.readInt()
            // If identity.containsKey(index) holds, no fields follow in the parcel for this object, which
            // matches the single-int form from write. The held instance is returned instead.
            if (identity.containsKey(index)) {
                // A reserved handle belongs to an object whose fields are still being read.
                // Meeting it here means the parcel refers to an account that is still being
                // constructed, so the method throws instead of returning a partial object.
                if (identity.isReserved(index)) {
                    throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and " +
                                    "deseralization cannot continue.  This error is most likely due to using " +
                                    "@ParcelConstructor or @ParcelFactory."
                    )
                }

                // The account was already fully read earlier in this parcel, so the existing
                // instance is returned and no further data is consumed.
                return identity.get(index) as CreditCardAccount
            }
            // Reserving a key before the nested Amount reads makes this account take its key ahead
            // of theirs, matching write, which put the account before writing its nested Amounts.
            val wrappedInstance = identity.reserve()
            val balance = `Amount$$Parcelable`.read(parcel, identity)
            val bankIdentifier = parcel.readString()
            val category = parcel.readInt()
            val categoryName = parcel.readString()
            val categoryColor = parcel.readString()
            val categorySortIndex = parcel.readInt()
            val country = parcel.readString()
            val currency = parcel.readString()
            // Booleans come back from the ints written as 1 or 0. Any value other than 1 is
            // treated as false.
            val details = parcel.readInt() == 1
            val isDefaulAccount = parcel.readInt() == 1
            val defaultAccountAvailable = parcel.readInt() == 1
            val settlementRecipient = parcel.readInt() == 1
            val settlementCreditor = parcel.readInt() == 1
            val transferable = parcel.readInt() == 1
            val unavailable = parcel.readInt() == 1
            val hidden = parcel.readInt() == 1
            // The Date is read back with readSerializable. It is nullable here but is unwrapped
            // with !! when the constructor is called.
            val nextBookingDate = parcel.readSerializable() as Date?
            val additionalInstantPaymentFee = parcel.readInt() == 1
            val instantPaymentNationalAvailable = parcel.readInt() == 1
            val instantPaymentSepaAvailable = parcel.readInt() == 1
            val nextStandingOrderBookingDate = parcel.readLong()
            val turnoverDetailAvailable = parcel.readInt() == 1
            val categorizable = parcel.readInt() == 1
            val accountDescription = parcel.readString()
            val amountAvailable = `Amount$$Parcelable`.read(parcel, identity)
            val displayTypeString = parcel.readString()
            // valueOf throws IllegalArgumentException if the stored name does not match a current
            // constant of the enum, for example after a constant has been renamed.
            val displayType: Account.DisplayType? =
                    if (displayTypeString == null) null else Account.DisplayType.valueOf(displayTypeString)
            val limit = `Amount$$Parcelable`.read(parcel, identity)
            val productName = parcel.readString()
            val creditCardSettlementAccount = parcel.readString()
            var creditCardLastBillingDate: Long? = null
            // The marker is -1 for null and 1 for a present value, so only a non-negative marker
            // is followed by a long. When the marker is -1, creditCardLastBillingDate stays null.
            if (parcel.readInt() >= 0)
                creditCardLastBillingDate = parcel.readLong()

            val instantPaymentUpperLimit = `Amount$$Parcelable`.read(parcel, identity)
            val accountName = parcel.readString()
            val accountOwner = parcel.readString()
            val number = parcel.readString()
            val accountIdentifier = parcel.readString()
            val accountStatusString = parcel.readString()
            // A null name gives a null status here, but the !! at construction then throws a
            // NullPointerException. In practice the property defaults to Unknown, so write
            // normally stores a name.
            val accountStatus: ElectronicCashAccountState? =
                    if (accountStatusString == null) null else ElectronicCashAccountState.valueOf(accountStatusString)
            val electronicCashAccount = parcel.readInt() == 1

            // Every !! on this call matches a non-null constructor parameter. A parcel that holds
            // null for any of those values fails here with a NullPointerException.
            val result = CreditCardAccount(
                    balance,
                    bankIdentifier,
                    category,
                    categoryName!!,
                    categoryColor!!,
                    categorySortIndex,
                    country!!,
                    currency!!,
                    details,
                    isDefaulAccount,
                    defaultAccountAvailable,
                    settlementRecipient,
                    settlementCreditor,
                    transferable,
                    unavailable,
                    hidden,
                    nextBookingDate!!,
                    additionalInstantPaymentFee,
                    instantPaymentNationalAvailable,
                    instantPaymentSepaAvailable,
                    nextStandingOrderBookingDate,
                    turnoverDetailAvailable,
                    categorizable,
                    accountDescription!!,
                    amountAvailable,
                    displayType,
                    limit,
                    productName,
                    creditCardSettlementAccount,
                    creditCardLastBillingDate,
                    instantPaymentUpperLimit,
                    accountName,
                    accountOwner!!,
                    number!!,
                    accountIdentifier,
                    accountStatus!!,
                    electronicCashAccount
            )

            // The finished instance replaces the placeholder under the reserved key before the
            // remaining values are read.
            identity.put(wrappedInstance, result)

            // Properties that are not constructor parameters are assigned reflectively, in the
            // same order write emitted them.
            InjectionUtil.setField(CreditCardAccount::class.java, result, "expiresYear", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "pavsId", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "cardOwner", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "cardType", parcel.readString())

            // nullCheck is the -1 or 1 marker. A value below 0 means null, and the Boolean's own
            // int is read only when the marker is non-negative.
            val nullCheck: Int = parcel.readInt()
            InjectionUtil.setField(
                    CreditCardAccount::class.java,
                    result,
                    "blockCardAvailable",
                    if (nullCheck < 0) null else parcel.readInt() == 1
            )

            InjectionUtil.setField(CreditCardAccount::class.java, result, "index", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "expiresMonth", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "shortDescription", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "displayCardNumber", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "accountNumber", parcel.readString())
            InjectionUtil.setField(CreditCardAccount::class.java, result, "cardNumber", parcel.readString())

            // Read last, matching its position at the end of write.
            val swapAvailableAmountAndBalance: Boolean = parcel.readInt() == 1
            InjectionUtil.setField(
                    Account::class.java,
                    result,
                    "swapAvailableAmountAndBalance",
                    swapAvailableAmountAndBalance
            )

            // Also registering the result under the handle that was read lets later
            // back-references to this handle resolve to the same instance.
            identity.put(index, result)
            return result
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`CreditCardAccount$$Parcelable`> = object : Parcelable.Creator<`CreditCardAccount$$Parcelable`> {
            // Each parcel is read with a new IdentityCollection, so handles from one parcel never
            // resolve against objects from another.
            override fun createFromParcel(parcel: Parcel): `CreditCardAccount$$Parcelable` {
                val parcelable = `CreditCardAccount$$Parcelable`(
                        read(
                                parcel,
                                IdentityCollection()
                        )
                )
                return parcelable
            }

            // Returns an array of the requested size whose slots are all null.
            override fun newArray(size: Int): Array<`CreditCardAccount$$Parcelable`?> {
                return arrayOfNulls<`CreditCardAccount$$Parcelable`>(size)
            }
        }
    }

}
