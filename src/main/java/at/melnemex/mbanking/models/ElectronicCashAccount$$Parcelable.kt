package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable

import coil.network.NetworkException

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import kotlin.reflect.jvm.internal.impl.resolve.scopes.InjectionUtil

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Parcel wrapper for ElectronicCashAccount. write and read must handle the fields in exactly the
 * same order and encoding. Any field that is added, removed or reordered has to change both
 * methods together, or every later value is read from the wrong position.
 */
class `ElectronicCashAccount$$Parcelable`(private val electronicCashAccount: ElectronicCashAccount) : Parcelable, ParcelWrapper<ElectronicCashAccount> {

    override fun getParcel(): ElectronicCashAccount {
        return electronicCashAccount
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts a new identity collection, matching the fresh one
     * createFromParcel uses when reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(electronicCashAccount, dest, flags, IdentityCollection())
    }

    companion object {

		@JvmField val CREATOR: Parcelable.Creator<`ElectronicCashAccount$$Parcelable`> = object : Parcelable.Creator<`ElectronicCashAccount$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ElectronicCashAccount$$Parcelable` {
                return `ElectronicCashAccount$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ElectronicCashAccount$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

		/**
		 * Rebuilds an account from the parcel. The first int is the identity written by write. An
		 * identity seen before returns the instance already built, so an account referenced twice
		 * within one parcel comes back as one object.
		 */
		@JvmStatic
		fun read(parcel: Parcel, identityMap: IdentityCollection): ElectronicCashAccount {
			var current: ElectronicCashAccount
			val identity = parcel.readInt()
			if (identityMap.containsKey(identity)) {
				// A reserved but unfilled identity means this account is still being constructed
				// further up the call chain. The instance exists only once the constructor
				// returns, so a back-reference to it cannot be resolved and reading stops.
				if (identityMap.isReserved(identity)) {
					throw NetworkException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
				}
				current = identityMap.get(identity)

			} else {
				// The slot is reserved before the nested Amount and document reads, so those take
				// the following identities in the same order write assigned them.
				val reservation = identityMap.reserve()
				// Arguments are read in the exact order write emits them. Named arguments do not
				// change that, because Kotlin evaluates them in source order. Non-null properties
				// read with !! throw a NullPointerException if null was written for them.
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
				// Fills the slot reserved above, now that the instance exists.
				identityMap.put(reservation, current)
				// This flag is not a constructor parameter, so it is set on the field directly
				InjectionUtil.setField(Account::class.java, current, "swapAvailableAmountAndBalance", parcel.readInt() == 1)
				// Also registers the instance under the identity taken from the parcel, so later
				// references to it resolve to this object.
				identityMap.put(identity, current)
			}
			return current
		}

		/**
		 * Writes the full account, or only its identity if this collection has already written it.
		 */
		@JvmStatic
		fun write(account: ElectronicCashAccount, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 for an instance not yet written.
            val identity = identityMap.getKey(account)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // The identity is registered before any nested write, so a nested reference back
                // to this account is written as its identity alone.
                parcel.writeInt(identityMap.put(account))
                // Fields are fetched by their name strings. Renaming a property in Account or
                // ElectronicCashAccount needs the matching string changed here, and the compiler
                // does not check these strings.
                `Amount$$Parcelable`.write(InjectionUtil.getField(account, Account::class.java, "balance") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "bankIdentifier") as String?)
                parcel.writeInt(InjectionUtil.getField(account, Account::class.java, "category") as Int)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "categoryName") as String?)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "categoryColor") as String?)
                parcel.writeInt(InjectionUtil.getField(account, Account::class.java, "categorySortIndex") as Int)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "country") as String?)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "currency") as String?)
                // Booleans are written as 1 or 0, and read treats only 1 as true.
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "details") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "isDefaulAccount") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "defaultAccountAvailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "settlementRecipient") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "settlementCreditor") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "transferable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "unavailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "hidden") as Boolean) 1 else 0)
                // The date goes through Java serialization and is cast back to Date on read.
                parcel.writeSerializable(InjectionUtil.getField(account, Account::class.java, "nextBookingDate") as Serializable?)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "additionalInstantPaymentFee") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "instantPaymentNationalAvailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "instantPaymentSepaAvailable") as Boolean) 1 else 0)
                parcel.writeLong(InjectionUtil.getField(account, Account::class.java, "nextStandingOrderBookingDate") as Long)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "turnoverDetailAvailable") as Boolean) 1 else 0)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "categorizable") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "accountDescription") as String?)
                `Amount$$Parcelable`.write(InjectionUtil.getField(account, Account::class.java, "amountAvailable") as Amount?, parcel, flags, identityMap)
                // Enums are written by constant name, and read uses valueOf, which throws
                // IllegalArgumentException for a name the enum lacks. A null enum writes a null
                // string and reads back as null.
                parcel.writeString((InjectionUtil.getField(account, Account::class.java, "displayType") as Account.DisplayType?)?.name)
                `Amount$$Parcelable`.write(InjectionUtil.getField(account, Account::class.java, "limit") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "productName") as String?)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "creditCardSettlementAccount") as String?)
                // Nullable Long and Boolean values get a marker int first: -1 for null, or 1
                // followed by the value. Read only checks whether the marker is negative.
                if (InjectionUtil.getField(account, Account::class.java, "creditCardLastBillingDate") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(account, Account::class.java, "creditCardLastBillingDate") as Long)
                }
                `Amount$$Parcelable`.write(InjectionUtil.getField(account, Account::class.java, "instantPaymentUpperLimit") as Amount?, parcel, flags, identityMap)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "accountName") as String?)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "accountOwner") as String?)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "number") as String?)
                parcel.writeString(InjectionUtil.getField(account, Account::class.java, "accountIdentifier") as String?)
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "electronicCashAccount") as Boolean) 1 else 0)
                // The list is written as its size followed by each element, with -1 standing for
                // null. An empty list writes 0 and reads back as an empty ArrayList. Read applies
                // !! to the result, so a size of -1 throws there.
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "limitContractDocuments") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(account, ElectronicCashAccount::class.java, "limitContractDocuments") as List<*>).size)
                    for (electronicCashContractDocument in InjectionUtil.getField(account, ElectronicCashAccount::class.java, "limitContractDocuments") as List<ElectronicCashContractDocument>) {
                        `ElectronicCashContractDocument$$Parcelable`.write(electronicCashContractDocument, parcel, flags, identityMap)
                    }
                }
                parcel.writeString(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "cardType") as String?)
                parcel.writeString(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "cardIndex") as String?)
                parcel.writeString(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "displayCardNumber") as String?)
                parcel.writeString(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "expiresYear") as String?)
                parcel.writeString(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "expiresMonth") as String?)
                parcel.writeString((InjectionUtil.getField(account, ElectronicCashAccount::class.java, "accountStatus") as ElectronicCashAccountState?)?.name)
                parcel.writeString(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "cardOwner") as String?)
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlAvailable") as Boolean) 1 else 0)
                }
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "blockCardAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "blockCardAvailable") as Boolean) 1 else 0)
                }
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "pinOrderAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "pinOrderAvailable") as Boolean) 1 else 0)
                }
                parcel.writeString((InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlStatus") as GeoControlStatus?)?.name)
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlFrom") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlFrom") as Long)
                }
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlTo") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "geoControlTo") as Long)
                }
                // Non-null Longs are written directly with no marker.
                parcel.writeLong(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "nextGeoControlDate") as Long)
                parcel.writeLong(InjectionUtil.getField(account, ElectronicCashAccount::class.java, "lastGeoControlDate") as Long)
                if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "limitElectronicCashAvailable") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (InjectionUtil.getField(account, ElectronicCashAccount::class.java, "limitElectronicCashAvailable") as Boolean) 1 else 0)
                }
                // This is written last because read sets the flag only after the constructor has
                // run. It must stay after every other field.
                parcel.writeInt(if (InjectionUtil.getField(account, Account::class.java, "swapAvailableAmountAndBalance") as Boolean) 1 else 0)
            }
        }
    }
}
