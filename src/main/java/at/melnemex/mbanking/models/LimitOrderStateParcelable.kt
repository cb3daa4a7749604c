/*
 * Lets LimitOrderState travel in an Android Parcel by wrapping it and flattening its fields.
 * writeToParcel hands the object to write, and CREATOR rebuilds it through read; both use an
 * IdentityCollection that maps each instance to an int key, so an instance met again is written as
 * its key alone and read back as the same object. read must consume values in exactly the order
 * write produces them: key, five LimitOrderState strings, a createdAt marker with an optional
 * long, the order type name, then six base-class strings.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `LimitOrderState$$Parcelable`(private val limitOrderState: LimitOrderState) : Parcelable, ParcelWrapper<LimitOrderState> {
    override fun getParcel(): LimitOrderState {
        return limitOrderState
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fresh IdentityCollection per call means keys are numbered from scratch for each top-level
     * write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(limitOrderState, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`LimitOrderState$$Parcelable`> =
            object : Parcelable.Creator<`LimitOrderState$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `LimitOrderState$$Parcelable` {
                    return `LimitOrderState$$Parcelable`(read(`in`, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`LimitOrderState$$Parcelable`?> {
                    return arrayOfNulls<`LimitOrderState$$Parcelable`>(size)
                }
            }

        // Properties are private, so they are read and written reflectively by name.
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): LimitOrderState {
            // The first int is the identity key that write emitted before any field.
            val identity = parcel.readInt()
            // A key already in the map means this instance was read earlier in the same parcel, so
            // the existing object is returned and no fields are consumed.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as LimitOrderState
            }
            // A slot is reserved and filled with the new, still empty object before its fields are
            // read, and the object is stored again under the parcel's own key once all fields are
            // set.
            val reservation = identityMap.reserve()
            val state = LimitOrderState()
            identityMap.put(reservation, state)
            // These five reads follow the order of the matching writes; swapping any pair would
            // put values into the wrong fields.
            InjectionUtil.setField(LimitOrderState::class.java, state, "dailyAtmLimit", parcel.readString())
            InjectionUtil.setField(LimitOrderState::class.java, state, "dailySelfService", parcel.readString())
            InjectionUtil.setField(LimitOrderState::class.java, state, "dailyTerminalLimit", parcel.readString())
            InjectionUtil.setField(LimitOrderState::class.java, state, "currency", parcel.readString())
            InjectionUtil.setField(LimitOrderState::class.java, state, "dailyOnlineBankingLimitCZ", parcel.readString())
            // A negative marker means createdAt was null; otherwise a long follows, e.g. a marker
            // of 1 followed by 5 gives 5.
            val createdAt: Long? = if (parcel.readInt() < 0) null else parcel.readLong()
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "createdAt", createdAt)
            val orderTypeName = parcel.readString()
            // The order type travels as its constant name, and valueOf throws
            // IllegalArgumentException for a name that is no EServiceOrderType constant.
            val orderType = if (orderTypeName != null) EServiceOrderType.valueOf(orderTypeName) else null
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "orderType", orderType)
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "authorizationMethod", parcel.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "accountName", parcel.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "documentUrl", parcel.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "initiatorName", parcel.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "accountIdentifier", parcel.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, state, "cardIndex", parcel.readString())
            identityMap.put(identity, state)
            return state
        }

        @JvmStatic
        fun write(state: LimitOrderState, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 for an instance not yet written with this collection.
            val key = identityMap.getKey(state)
            if (key != -1) {
                // A repeated instance is written as its key only, which read resolves to the
                // object it already built.
                parcel.writeInt(key)
            } else {
                // put assigns a new key, written first so read can check it before any field.
                parcel.writeInt(identityMap.put(state))
                parcel.writeString(InjectionUtil.getField(String::class.java, LimitOrderState::class.java, state, "dailyAtmLimit") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, LimitOrderState::class.java, state, "dailySelfService") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, LimitOrderState::class.java, state, "dailyTerminalLimit") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, LimitOrderState::class.java, state, "currency") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, LimitOrderState::class.java, state, "dailyOnlineBankingLimitCZ") as String?)
                // The null check decides the marker: -1 alone for null, or 1 followed by the long
                // value.
                if (InjectionUtil.getField(Any::class.java, AEServiceOrderState::class.java, state, "createdAt") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(Long::class.java, AEServiceOrderState::class.java, state, "createdAt") as Long)
                }
                // The enum goes out as its name, or null when unset, which read turns back into a
                // constant.
                val orderType = InjectionUtil.getField(EServiceOrderType::class.java, AEServiceOrderState::class.java, state, "orderType") as EServiceOrderType?
                parcel.writeString(orderType?.name)
                // These six strings follow the base-class order that read expects after the order
                // type.
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, state, "authorizationMethod") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, state, "accountName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, state, "documentUrl") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, state, "initiatorName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, state, "accountIdentifier") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, state, "cardIndex") as String?)
            }
        }
    }
}
