/*
 * Converts an InvestmentPortfolioAccount to an Android Parcel and back, using Parceler's identity
 * tracking so that an object reached twice is written only once. writeToParcel passes the wrapped
 * account to write with a new IdentityCollection, and CREATOR.createFromParcel calls read with its
 * own new collection. The parcel therefore holds an id followed by every field in one fixed order.
 * Inherited fields are fetched through InjectionUtil.getField against Account, and subclass fields
 * against InvestmentPortfolioAccount. read must consume values in exactly the order write emits
 * them: the constructor arguments first, then the subclass properties, then
 * swapAvailableAmountAndBalance.
 */
package at.melnemex.mbanking.business.models

import android.os.Parcel
import android.os.Parcelable

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.`Amount$$Parcelable`

import org.parceler.ParcelerRuntimeException

import java.io.Serializable
import java.util.Date

import org.parceler.InjectionUtil

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Wraps one account so it can be passed as a Parcelable; getParcel returns the same instance that
 * was wrapped or rebuilt by CREATOR.
 */
class `InvestmentPortfolioAccount$$Parcelable`(private var investmentPortfolioAccount: InvestmentPortfolioAccount):
    Parcelable, ParcelWrapper<InvestmentPortfolioAccount> {
    override fun getParcel(): InvestmentPortfolioAccount {
        return investmentPortfolioAccount
    }

    /**
     * Returns 0 because none of the values written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call starts a new IdentityCollection, so shared references are detected only within
     * this one call, including the nested Amount writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(investmentPortfolioAccount, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`InvestmentPortfolioAccount$$Parcelable`> = object : Parcelable.Creator<`InvestmentPortfolioAccount$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `InvestmentPortfolioAccount$$Parcelable` {
                // Reading starts its own IdentityCollection, so the ids found in this parcel
                // resolve only against objects rebuilt from the same parcel.
                return `InvestmentPortfolioAccount$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`InvestmentPortfolioAccount$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(investmentPortfolioAccount: InvestmentPortfolioAccount, dest: Parcel, flags: Int, identityMap:IdentityCollection) {
            // getKey returns -1 when this instance has not yet been written in this pass; any
            // other value is the id it was given earlier.
            val existingId = identityMap.getKey(investmentPortfolioAccount)
            if(existingId != -1) {
                // On a repeat visit only the earlier id is written, a single int, and read
                // resolves it back to the same object instead of a copy.
                dest.writeInt(existingId)
            }
            else {
                // The id that put assigns is written before any field; read takes this first int
                // to decide between rebuilding and looking up.
                dest.writeInt(identityMap.put(investmentPortfolioAccount))
                // Amounts go through Amount$$Parcelable with the same identityMap, so one Amount
                // instance used for both balance and limit is written in full once and by id
                // afterwards. The cast to non-null Amount requires balance to be set.
                `Amount$$Parcelable`.write(
                    InjectionUtil.getField(Amount::class.java, Account::class.java, investmentPortfolioAccount,
                        "balance"
                    ) as Amount, dest, flags, identityMap
                )
                // Casts to non-null String require the field to be set; the nullable fields
                // further down cast to String? so a null travels as the parcel's null string.
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "bankIdentifier"
                    ) as String
                )
                dest.writeInt(
                    InjectionUtil.getField(Int::class.java, Account::class.java, investmentPortfolioAccount,
                        "category"
                    ) as Int
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "categoryName"
                    ) as String
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "categoryColor"
                    ) as String
                )
                dest.writeInt(
                    InjectionUtil.getField(Int::class.java, Account::class.java, investmentPortfolioAccount,
                        "categorySortIndex"
                    ) as Int
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "country"
                    ) as String
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "currency"
                    ) as String
                )
                // Booleans are stored as ints, 1 for true and 0 for false; read maps only 1 back
                // to true.
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "details"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "isDefaulAccount"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "defaultAccountAvailable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "settlementRecipient"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "settlementCreditor"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "transferable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "unavailable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "hidden"
                        ) as Boolean
                    ) 1 else 0
                )
                // nextBookingDate goes through Java serialization, and read casts the result back
                // to Date, so the field must hold a Date.
                dest.writeSerializable(
                    InjectionUtil.getField(Serializable::class.java, Account::class.java, investmentPortfolioAccount,
                        "nextBookingDate"
                    ) as Serializable
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "additionalInstantPaymentFee"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "instantPaymentNationalAvailable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "instantPaymentSepaAvailable"
                        ) as Boolean
                    ) 1 else 0
                )
                // Written as a plain long with no null marker, so nextStandingOrderBookingDate
                // must be non-null at this point.
                dest.writeLong(
                    InjectionUtil.getField(Long::class.java, Account::class.java, investmentPortfolioAccount,
                        "nextStandingOrderBookingDate"
                    ) as Long
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "turnoverDetailAvailable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "categorizable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "accountDescription"
                    ) as String
                )
                // amountAvailable and limit are cast to Amount?, so a null value is handed to
                // Amount$$Parcelable.write unchanged.
                `Amount$$Parcelable`.write(
                    InjectionUtil.getField(Amount::class.java, Account::class.java, investmentPortfolioAccount,
                        "amountAvailable"
                    ) as Amount?, dest, flags, identityMap
                )
                // Enums are written as the constant's name, or as a null string for a null value;
                // read turns null back into null and otherwise calls valueOf.
                dest.writeString(
                    (InjectionUtil.getField(Account.DisplayType::class.java, Account::class.java, investmentPortfolioAccount,
                        "displayType"
                    ) as Account.DisplayType?)?.name
                )
                `Amount$$Parcelable`.write(
                    InjectionUtil.getField(Amount::class.java, Account::class.java, investmentPortfolioAccount,
                        "limit"
                    ) as Amount?, dest, flags, identityMap
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "productName"
                    ) as String?
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "creditCardSettlementAccount"
                    ) as String?
                )
                // A nullable Long is preceded by a marker int: -1 for null, otherwise 1 followed
                // by the value. For example, null writes only -1, while 42 writes 1 and then 42L.
                if (InjectionUtil.getField(Any::class.java, Account::class.java, investmentPortfolioAccount,
                        "creditCardLastBillingDate"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(
                        InjectionUtil.getField(Long::class.java, Account::class.java, investmentPortfolioAccount,
                            "creditCardLastBillingDate"
                        ) as Long
                    )
                }
                // Unlike amountAvailable and limit, instantPaymentUpperLimit is cast to non-null
                // Amount, and read unwraps it with !!, so it must be set.
                `Amount$$Parcelable`.write(
                    InjectionUtil.getField(Amount::class.java, Account::class.java, investmentPortfolioAccount,
                        "instantPaymentUpperLimit"
                    ) as Amount, dest, flags, identityMap
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "accountName"
                    ) as String?
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "accountOwner"
                    ) as String
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "number"
                    ) as String
                )
                dest.writeString(
                    InjectionUtil.getField(String::class.java, Account::class.java, investmentPortfolioAccount,
                        "accountIdentifier"
                    ) as String?
                )
                // This is the last constructor argument; read sets everything written after it on
                // the finished object.
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "electronicCashAccount"
                        ) as Boolean
                    ) 1 else 0
                )
                // fields declared in InvestmentPortfolioAccount
                if (InjectionUtil.getField(Any::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                        "investorProfileExpiresAt"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(
                        InjectionUtil.getField(Long::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                            "investorProfileExpiresAt"
                        ) as Long
                    )
                }
                // From here the subclass properties follow the same boolean, enum-name,
                // nullable-Long and string encodings as the inherited fields above.
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                            "investmentTransferable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                            "investorProfileExtendable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeString(
                    (InjectionUtil.getField(InvestorProfileStateType::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                        "disposerInvestorProfileStateType"
                    ) as InvestorProfileStateType?)?.name
                )
                if (InjectionUtil.getField(Any::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                        "ratedAt"
                    ) == null
                ) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(
                        InjectionUtil.getField(Long::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                            "ratedAt"
                        ) as Long
                    )
                }
                dest.writeString(
                    InjectionUtil.getField(String::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                        "description"
                    ) as String?
                )
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                            "investmentSaveable"
                        ) as Boolean
                    ) 1 else 0
                )
                dest.writeString(
                    (InjectionUtil.getField(InvestorProfileStateType::class.java, InvestmentPortfolioAccount::class.java, investmentPortfolioAccount,
                        "generalInvestorProfileStateType"
                    ) as InvestorProfileStateType?)?.name
                )
                // swapAvailableAmountAndBalance is declared on Account but is written last, after
                // the subclass fields, and read restores it in that same final position.
                dest.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, Account::class.java, investmentPortfolioAccount,
                            "swapAvailableAmountAndBalance"
                        ) as Boolean
                    ) 1 else 0
                )
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): InvestmentPortfolioAccount {
            // The first int is always the identity id emitted by write.
            val id = source.readInt()
            // A known id means this account has already been met while reading this parcel.
            if(identityMap.containsKey(id)) {
                // A reserved id belongs to an object that is still being built, so reaching it
                // again means the nested data points back to an unfinished account, and reading
                // stops with an exception.
                return if(identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // Returns the instance built earlier, so shared references survive the round
                    // trip.
                    identityMap.get(id) as InvestmentPortfolioAccount
                }
            }
            else {
                // The id is reserved before the nested Amounts are read, which marks it as in
                // progress so that a back reference during construction hits the reserved check
                // above.
                val tempId1 = identityMap.reserve()
                // Each read below mirrors one write in the same position; reordering either side
                // shifts every later value.
                val tmpBalance = `Amount$$Parcelable`.read(source, identityMap)
                val tmpBankIdentifier = source.readString()
                val tmpCategory = source.readInt()
                val tmpCategoryName = source.readString()
                val tmpCategoryColor = source.readString()
                val tmpCategorySortIndex = source.readInt()
                val tmpCountry = source.readString()
                val tmpCurrency = source.readString()
                // Only 1 yields true; 0 or any other int yields false.
                val tmpDetails = source.readInt() == 1
                val tmpIsDefaulAccount = source.readInt() == 1
                val tmpDefaultAccountAvailable = source.readInt() == 1
                val tmpSettlementRecipient = source.readInt() == 1
                val tmpSettlementCreditor = source.readInt() == 1
                val tmpTransferable = source.readInt() == 1
                val tmpUnavailable = source.readInt() == 1
                val tmpHidden = source.readInt() == 1
                // The cast requires that write stored a Date in this slot.
                val tmpNextBookingDate = source.readSerializable() as Date
                val tmpAdditionalInstantPaymentFee = source.readInt() == 1
                val tmpInstantPaymentNationalAvailable = source.readInt() == 1
                val tmpInstantPaymentSepaAvailable = source.readInt() == 1
                val tmpNextStandingOrderBookingDate = source.readLong()
                val tmpTurnoverDetailAvailable = source.readInt() == 1
                val tmpCategorizable = source.readInt() == 1
                val tmpAccountDescription = source.readString()
                val tmpAmountAvailable = `Amount$$Parcelable`.read(source, identityMap)
                val tmpDisplayTypeName = source.readString()
                // valueOf throws IllegalArgumentException for a name that is not a constant of
                // Account.DisplayType.
                val tmpDisplayType = (if (tmpDisplayTypeName == null) null else Account.DisplayType.valueOf(tmpDisplayTypeName))
                val tmpLimit = `Amount$$Parcelable`.read(source, identityMap)
                val tmpProductName = source.readString()
                val tmpCreditCardSettlementAccount = source.readString()
                // A negative marker means null and no long follows; otherwise the long is read
                // next. For example, -1 gives null, while 1 then 42 gives 42.
                val tmpCreditCardLastBillingDate = if(source.readInt() < 0) null else source.readLong()
                val tmpInstantPaymentUpperLimit = `Amount$$Parcelable`.read(source, identityMap)
                val tmpAccountName = source.readString()
                val tmpAccountOwner = source.readString()
                val tmpNumber = source.readString()
                val tmpAccountIdentifier = source.readString()
                val tmpElectronicCashAccount = source.readInt() == 1
                // The !! calls turn a null read for a required value, such as a null
                // bankIdentifier string, into a NullPointerException before the account is built.
                val investmentPortfolioAccount = InvestmentPortfolioAccount(tmpBalance!!, tmpBankIdentifier!!, tmpCategory, tmpCategoryName!!,
                    tmpCategoryColor!!, tmpCategorySortIndex, tmpCountry!!, tmpCurrency!!, tmpDetails, tmpIsDefaulAccount, tmpDefaultAccountAvailable, tmpSettlementRecipient,
                    tmpSettlementCreditor, tmpTransferable, tmpUnavailable, tmpHidden, tmpNextBookingDate, tmpAdditionalInstantPaymentFee,
                    tmpInstantPaymentNationalAvailable, tmpInstantPaymentSepaAvailable, tmpNextStandingOrderBookingDate, tmpTurnoverDetailAvailable,
                    tmpCategorizable, tmpAccountDescription!!, tmpAmountAvailable, tmpDisplayType, tmpLimit, tmpProductName, tmpCreditCardSettlementAccount,
                    tmpCreditCardLastBillingDate, tmpInstantPaymentUpperLimit!!, tmpAccountName, tmpAccountOwner!!, tmpNumber!!, tmpAccountIdentifier,
                    tmpElectronicCashAccount)
                // Storing the built instance under the reserved id lifts its in-progress state, so
                // later references to it resolve instead of throwing.
                identityMap.put(tempId1, investmentPortfolioAccount)
                // The subclass properties are not constructor parameters, so each is read and then
                // assigned through InjectionUtil.setField on InvestmentPortfolioAccount.
                val tmpInvestorProfileExpiresAt = if(source.readInt() < 0) null else source.readLong()
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "investorProfileExpiresAt", tmpInvestorProfileExpiresAt)
                val tmpInvestmentTransferable = source.readInt() == 1
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "investmentTransferable", tmpInvestmentTransferable)
                val tmpInvestorProfileExtendable = source.readInt() == 1
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "investorProfileExtendable", tmpInvestorProfileExtendable)
                val tmpDisposerInvestorProfileStateTypeName = source.readString()
                // Same enum rule as displayType: a null name gives null, and an unknown name
                // throws from valueOf.
                val tmpDisposerInvestorProfileStateType = (if (tmpDisposerInvestorProfileStateTypeName == null) null else InvestorProfileStateType.valueOf(tmpDisposerInvestorProfileStateTypeName))
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "disposerInvestorProfileStateType", tmpDisposerInvestorProfileStateType)
                val tmpRatedAt = if(source.readInt() < 0) null else source.readLong()
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "ratedAt", tmpRatedAt)
                val tmpDescription = source.readString()
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "description", tmpDescription)
                val tmpInvestmentSaveable = source.readInt() == 1
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "investmentSaveable", tmpInvestmentSaveable)
                val tmpGeneralInvestorProfileStateTypeName = source.readString()
                val tmpGeneralInvestorProfileStateType = (if (tmpGeneralInvestorProfileStateTypeName == null) null else InvestorProfileStateType.valueOf(tmpGeneralInvestorProfileStateTypeName))
                InjectionUtil.setField(InvestmentPortfolioAccount::class.java, investmentPortfolioAccount, "generalInvestorProfileStateType", tmpGeneralInvestorProfileStateType)
                val tmpSwapAvailableAmountAndBalance = source.readInt() == 1
                // This field is set through Account because it is declared there, not in
                // InvestmentPortfolioAccount.
                InjectionUtil.setField(Account::class.java, investmentPortfolioAccount, "swapAvailableAmountAndBalance", tmpSwapAvailableAmountAndBalance)
                // Also registers the account under the id read at the start, so a later occurrence
                // of that id in the parcel returns this same object.
                identityMap.put(id, investmentPortfolioAccount)
                return investmentPortfolioAccount
            }
        }
    }
}
