package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `LimitOrderState$$Parcelable`(private val limitOrderState: LimitOrderState) : Parcelable, ParcelWrapper<LimitOrderState> {
    override fun getParcel(): LimitOrderState {
        return limitOrderState
    }

    /**
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, and each read does the same.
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
            // The identity int always comes first, matching the first int written in write.
            val identity = parcel.readInt()
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.a.get(identity) as LimitOrderState
            }
            val reservation = identityMap.d(IdentityCollection.b)
            val state = LimitOrderState()
            identityMap.e(reservation, state)
            // Fields are read strictly in the order write emits them. Any change to one side must
            // be mirrored on the other. The names are plain strings, so renaming a property breaks
            // this without a compile error.
            a_2.j(LimitOrderState::class.java, state, "dailyAtmLimit", parcel.readString())
            a_2.j(LimitOrderState::class.java, state, "dailySelfService", parcel.readString())
            a_2.j(LimitOrderState::class.java, state, "dailyTerminalLimit", parcel.readString())
            a_2.j(LimitOrderState::class.java, state, "currency", parcel.readString())
            a_2.j(LimitOrderState::class.java, state, "dailyOnlineBankingLimitCZ", parcel.readString())
            // The presence flag is -1 for null and 1 otherwise. Only when it is non-negative does
            // a long follow.
            val createdAt: Long? = if (parcel.readInt() < 0) null else parcel.readLong()
            a_2.j(AEServiceOrderState::class.java, state, "createdAt", createdAt)
            val orderTypeName = parcel.readString()
            // The enum is stored by name. Renaming or removing an EServiceOrderType constant makes
            // valueOf throw IllegalArgumentException for such parcels.
            val orderType = if (orderTypeName != null) EServiceOrderType.valueOf(orderTypeName) else null
            a_2.j(AEServiceOrderState::class.java, state, "orderType", orderType)
            a_2.j(AEServiceOrderState::class.java, state, "authorizationMethod", parcel.readString())
            a_2.j(AEServiceOrderState::class.java, state, "accountName", parcel.readString())
            a_2.j(AEServiceOrderState::class.java, state, "documentUrl", parcel.readString())
            a_2.j(AEServiceOrderState::class.java, state, "initiatorName", parcel.readString())
            a_2.j(AEServiceOrderState::class.java, state, "accountIdentifier", parcel.readString())
            a_2.j(AEServiceOrderState::class.java, state, "cardIndex", parcel.readString())
            identityMap.e(identity, state)
            return state
        }

        @JvmStatic
        fun write(state: LimitOrderState, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key = identityMap.b(state)
            // An instance that is already known is written as its key alone, with no fields after
            // it.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.d(state))
                parcel.writeString(a_2.e(state, LimitOrderState::class.java, "dailyAtmLimit") as String?)
                parcel.writeString(a_2.e(state, LimitOrderState::class.java, "dailySelfService") as String?)
                parcel.writeString(a_2.e(state, LimitOrderState::class.java, "dailyTerminalLimit") as String?)
                parcel.writeString(a_2.e(state, LimitOrderState::class.java, "currency") as String?)
                parcel.writeString(a_2.e(state, LimitOrderState::class.java, "dailyOnlineBankingLimitCZ") as String?)
                // createdAt is written behind a flag because a Long may be null. The flag is -1
                // for absent and 1 for present, and only a present value is followed by the long.
                if (a_2.e(state, AEServiceOrderState::class.java, "createdAt") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(a_2.e(state, AEServiceOrderState::class.java, "createdAt") as Long)
                }
                val orderType = a_2.e(state, AEServiceOrderState::class.java, "orderType") as EServiceOrderType?
                parcel.writeString(orderType?.name)
                parcel.writeString(a_2.e(state, AEServiceOrderState::class.java, "authorizationMethod") as String?)
                parcel.writeString(a_2.e(state, AEServiceOrderState::class.java, "accountName") as String?)
                parcel.writeString(a_2.e(state, AEServiceOrderState::class.java, "documentUrl") as String?)
                parcel.writeString(a_2.e(state, AEServiceOrderState::class.java, "initiatorName") as String?)
                parcel.writeString(a_2.e(state, AEServiceOrderState::class.java, "accountIdentifier") as String?)
                parcel.writeString(a_2.e(state, AEServiceOrderState::class.java, "cardIndex") as String?)
            }
        }
    }
}
