/*
 * Packs an ElectronicCashAccount into an Android Parcel and rebuilds it from one, wrapping it so
 * it can be passed wherever a Parcelable is expected. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to write and read. Those two walk every field in one fixed
 * order, reaching inherited Account fields and the card fields by reflection through
 * InjectionUtil. Nested Amount and ElectronicCashContractDocument values go through their own read
 * and write with the same identity collection, so an object reached twice is written once and
 * afterwards referenced only by its identity key. read must consume values in exactly the order
 * write produced them, so any field added, removed or reordered on one side must change on the
 * other side the same way.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelerRuntimeException

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import org.parceler.InjectionUtil

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Holds exactly one account instance; getParcel returns that same object and writeToParcel
 * serializes it.
 */
class `ElectronicCashAccount$$Parcelable`(private val electronicCashAccount: ElectronicCashAccount) : Parcelable, ParcelWrapper<ElectronicCashAccount> {

    /**
     * Returns the wrapped account itself rather than a copy.
     */
    override fun getParcel(): ElectronicCashAccount {
        return electronicCashAccount
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts with an empty IdentityCollection, so identity keys are shared
     * only among objects nested inside this one account.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(electronicCashAccount, dest, flags, IdentityCollection())
    }

    companion object {

		@JvmField val CREATOR: Parcelable.Creator<`ElectronicCashAccount$$Parcelable`> = object : Parcelable.Creator<`ElectronicCashAccount$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ElectronicCashAccount$$Parcelable` {
                // Starts a fresh IdentityCollection, as writeToParcel does, so the keys assigned
                // while reading line up with those assigned while writing.
                return `ElectronicCashAccount$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ElectronicCashAccount$$Parcelable`?> {
                // Array slots start out as null, which the Creator contract allows.
                return arrayOfNulls(size)
            }
        }

		/**
		 * Reads one account by first taking an int identity key and then, only if that key is new,
		 * every field in the order write emitted them. If the key is already present, it returns
		 * the instance built earlier, so shared references come back as one object.
		 */
		@JvmStatic
		fun read(parcel: Parcel, identityMap: IdentityCollection): ElectronicCashAccount {
			var current: ElectronicCashAccount
			// The key comes before any field data, and for a back-reference it is the only value
			// written, so nothing more is consumed in that case.
			val identity = parcel.readInt()
			if (identityMap.containsKey(identity)) {
				// A reserved key means the instance with that key is still being constructed
				// further up the call stack and does not exist yet, so reading stops with an
				// exception instead of recursing forever.
				if (identityMap.isReserved(identity)) {
					throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				}
				// A known key whose instance is already finished yields that object, so two
				// references to one account share a single instance after reading.
				current = identityMap.get(identity)

			} else {
				// Reserving a slot before the nested reads lets a nested Amount or document that
				// points back to this key be detected by the isReserved check above.
				val reservation = identityMap.reserve()
				// Kotlin evaluates named arguments in the order they are written, and that order
				// keeps these parcel reads in step with write. Nullable Longs and Booleans are
				// read as a marker int first: a negative marker means null, and any other marker
				// is followed by the payload. Enums are restored from their name with valueOf, and
				// a null string gives null.
				current = ElectronicCashAccount(
						balance = `Amount$$Parcelable`.read(parcel, identityMap),
						bankIdentifier = parcel.readString(),
						category = parcel.readInt(),
						categoryName = parcel.readString()!!,
						categoryColor = parcel.readString()!!,
						categorySortIndex = parcel.readInt(),
						country = parcel.readString()!!,
						currency = parcel.readString()!!,
						details = parcel.readInt() == 1,
						isDefaulAccount = parcel.readInt() == 1,
						defaultAccountAvailable = parcel.readInt() == 1,
						settlementRecipient = parcel.readInt() == 1,
						settlementCreditor = parcel.readInt() == 1,
						transferable = parcel.readInt() == 1,
						unavailable = parcel.readInt() == 1,
						hidden = parcel.readInt() == 1,
						nextBookingDate = parcel.readSerializable() as Date,
						additionalInstantPaymentFee = parcel.readInt() == 1,
						instantPaymentNationalAvailable = parcel.readInt() == 1,
						instantPaymentSepaAvailable = parcel.readInt() == 1,
						nextStandingOrderBookingDate = parcel.readLong(),
						turnoverDetailAvailable = parcel.readInt() == 1,
						categorizable = parcel.readInt() == 1,
						accountDescription = parcel.readString()!!,
						amountAvailable = `Amount$$Parcelable`.read(parcel, identityMap),
						displayType = parcel.readString()?.let { Account.DisplayType.valueOf(it) },
						limit = `Amount$$Parcelable`.read(parcel, identityMap),
						productName = parcel.readString(),
						creditCardSettlementAccount = parcel.readString(),
						creditCardLastBillingDate = (if (parcel.readInt() < 0) null else parcel.readLong()),
						instantPaymentUpperLimit = `Amount$$Parcelable`.read(parcel, identityMap),
						accountName = parcel.readString(),
						accountOwner = parcel.readString()!!,
						number = parcel.readString()!!,
						accountIdentifier = parcel.readString(),
						electronicCashAccount = parcel.readInt() == 1,
						limitContractDocuments = parcel.readInt().let { size -> if (size < 0) null else ArrayList((0 until size).map { `ElectronicCashContractDocument$$Parcelable`.read(parcel, identityMap) }) }!!,
						cardType = parcel.readString(),
						cardIndex = parcel.readString(),
						displayCardNumber = parcel.readString(),
						expiresYear = parcel.readString(),
						expiresMonth = parcel.readString(),
						accountStatus = parcel.readString()?.let { ElectronicCashAccountState.valueOf(it) },
						cardOwner = parcel.readString(),
						geoControlAvailable = (if (parcel.readInt() < 0) null else parcel.readInt() == 1),
						blockCardAvailable = (if (parcel.readInt() < 0) null else parcel.readInt() == 1),
						pinOrderAvailable = (if (parcel.readInt() < 0) null else parcel.readInt() == 1),
						geoControlStatus = parcel.readString()?.let { GeoControlStatus.valueOf(it) },
						geoControlFrom = (if (parcel.readInt() < 0) null else parcel.readLong()),
						geoControlTo = (if (parcel.readInt() < 0) null else parcel.readLong()),
						nextGeoControlDate = parcel.readLong(),
						lastGeoControlDate = parcel.readLong(),
						limitElectronicCashAvailable = (if (parcel.readInt() < 0) null else parcel.readInt() == 1)
				)
				// Stores the finished instance under the slot that was reserved before
				// construction.
				identityMap.put(reservation, current)
				// This flag is not a constructor parameter, so it is set on the field directly
				InjectionUtil.setField(Account::class.java, current, "swapAvailableAmountAndBalance", parcel.readInt() == 1)
				// Also records the instance under the key read from the parcel, so later
				// back-references carrying that key resolve through the containsKey branch to this
				// same object.
				identityMap.put(identity, current)
			}
			return current
		}

		/**
		 * Writes the account's identity key and, the first time this account is met in the
		 * collection, all of its fields. The order of the writes below defines the parcel layout
		 * that read consumes.
		 */
		@JvmStatic
		fun write(account: ElectronicCashAccount, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(account)
            // The code treats -1 from getKey as not yet written; any other key means this account
            // was already emitted, so only the key is written as a back-reference.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put registers the account and returns its new key, which is written first so the
                // reader can reserve a matching slot before it reads the fields.
                parcel.writeInt(identityMap.put(account))
                // Each field is fetched with InjectionUtil.getField, naming the class that
                // declares it: Account for the inherited fields here and ElectronicCashAccount for
                // the card fields further down.
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Account::class.java, account, "balance") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "bankIdentifier") as String?)
                parcel.writeInt(InjectionUtil.getField(Int::class.java, Account::class.java, account, "category") as Int)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "categoryName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "categoryColor") as String?)
                parcel.writeInt(InjectionUtil.getField(Int::class.java, Account::class.java, account, "categorySortIndex") as Int)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "country") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "currency") as String?)
                // Booleans are stored as an int, 1 for true and 0 for false, and read turns them
                // back with == 1.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "details") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "isDefaulAccount") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "defaultAccountAvailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "settlementRecipient") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "settlementCreditor") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "transferable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "unavailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "hidden") as Boolean) 1 else 0)
                // The date goes in as a Serializable, and read casts it back to Date.
                parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, Account::class.java, account, "nextBookingDate") as Serializable?)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "additionalInstantPaymentFee") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "instantPaymentNationalAvailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "instantPaymentSepaAvailable") as Boolean) 1 else 0)
                parcel.writeLong(InjectionUtil.getField(Long::class.java, Account::class.java, account, "nextStandingOrderBookingDate") as Long)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "turnoverDetailAvailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "categorizable") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "accountDescription") as String?)
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Account::class.java, account, "amountAvailable") as Amount?, parcel, flags, identityMap)
                // Enums are written by their name so read can restore them with valueOf, and a
                // null enum is written as a null string.
                parcel.writeString((InjectionUtil.getField(Account.DisplayType::class.java, Account::class.java, account, "displayType") as Account.DisplayType?)?.name)
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Account::class.java, account, "limit") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "productName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "creditCardSettlementAccount") as String?)
                // Nullable values get a marker int first: -1 for null, or 1 followed by the value.
                // For example, a null date writes only -1, while 1700 writes 1 and then the long
                // 1700. read treats any negative marker as null.
                if (InjectionUtil.getField(Any::class.java, Account::class.java, account, "creditCardLastBillingDate") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(Long::class.java, Account::class.java, account, "creditCardLastBillingDate") as Long)
                }
                `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Account::class.java, account, "instantPaymentUpperLimit") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "accountName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "accountOwner") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "number") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, Account::class.java, account, "accountIdentifier") as String?)
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "electronicCashAccount") as Boolean) 1 else 0)
                // The list is written as its size, or -1 when null, followed by each document
                // through its own write with the shared identity collection. An empty list writes
                // just 0, and read turns that back into an empty ArrayList.
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "limitContractDocuments") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(List::class.java, ElectronicCashAccount::class.java, account, "limitContractDocuments") as List<*>).size)
                    // The list is fetched again here; only its elements are written, in list
                    // order, which read reproduces with its index range.
                    for (electronicCashContractDocument in InjectionUtil.getField(List::class.java, ElectronicCashAccount::class.java, account, "limitContractDocuments") as List<ElectronicCashContractDocument>) {
                        `ElectronicCashContractDocument$$Parcelable`.write(electronicCashContractDocument, parcel, flags, identityMap)
                    }
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, ElectronicCashAccount::class.java, account, "cardType") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, ElectronicCashAccount::class.java, account, "cardIndex") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, ElectronicCashAccount::class.java, account, "displayCardNumber") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, ElectronicCashAccount::class.java, account, "expiresYear") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, ElectronicCashAccount::class.java, account, "expiresMonth") as String?)
                parcel.writeString((InjectionUtil.getField(ElectronicCashAccountState::class.java, ElectronicCashAccount::class.java, account, "accountStatus") as ElectronicCashAccountState?)?.name)
                parcel.writeString(InjectionUtil.getField(String::class.java, ElectronicCashAccount::class.java, account, "cardOwner") as String?)
                // Nullable Booleans take two ints when present: the marker 1 and then 1 or 0. So
                // true is written as 1, 1, false as 1, 0, and null as -1 alone.
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "geoControlAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, ElectronicCashAccount::class.java, account, "geoControlAvailable") as Boolean) 1 else 0)
                }
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "blockCardAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, ElectronicCashAccount::class.java, account, "blockCardAvailable") as Boolean) 1 else 0)
                }
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "pinOrderAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, ElectronicCashAccount::class.java, account, "pinOrderAvailable") as Boolean) 1 else 0)
                }
                parcel.writeString((InjectionUtil.getField(GeoControlStatus::class.java, ElectronicCashAccount::class.java, account, "geoControlStatus") as GeoControlStatus?)?.name)
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "geoControlFrom") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(Long::class.java, ElectronicCashAccount::class.java, account, "geoControlFrom") as Long)
                }
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "geoControlTo") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(Long::class.java, ElectronicCashAccount::class.java, account, "geoControlTo") as Long)
                }
                // These two Longs are non-null, so they are written directly with no marker.
                parcel.writeLong(InjectionUtil.getField(Long::class.java, ElectronicCashAccount::class.java, account, "nextGeoControlDate") as Long)
                parcel.writeLong(InjectionUtil.getField(Long::class.java, ElectronicCashAccount::class.java, account, "lastGeoControlDate") as Long)
                if (InjectionUtil.getField(Any::class.java, ElectronicCashAccount::class.java, account, "limitElectronicCashAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, ElectronicCashAccount::class.java, account, "limitElectronicCashAvailable") as Boolean) 1 else 0)
                }
                // This is written last because read sets this Account field after construction, as
                // the final value it takes from the parcel.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, Account::class.java, account, "swapAvailableAmountAndBalance") as Boolean) 1 else 0)
            }
        }
    }
}
