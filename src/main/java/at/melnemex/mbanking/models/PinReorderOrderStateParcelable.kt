/*
 * Writes a PinReorderOrderState to an Android Parcel and reads it back field by field, using
 * reflective access for its own flag and for the fields it inherits from AEServiceOrderState. The
 * wrapper class holds one state: writeToParcel delegates to the static write, and CREATOR rebuilds
 * a wrapper through read. An IdentityCollection scoped to one pass lets a repeated instance travel
 * as a bare handle. read must consume values in exactly the order write emits them.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

open class `PinReorderOrderState$$Parcelable` :
    Parcelable, ParcelWrapper<PinReorderOrderState?> {
    private var state: PinReorderOrderState? = null

    override fun getParcel(): PinReorderOrderState? = state

    constructor(state: PinReorderOrderState?) {
        this.state = state
    }

    /**
     * Nothing special such as a file descriptor is written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A fresh IdentityCollection per top-level write keeps handles unique only within this one
        // parcel operation.
        write(state, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmStatic
        fun write(
            `object`: PinReorderOrderState?,
            dest: Parcel,
            flags: Int,
            identityMap: IdentityCollection,
        ) {
            // A key other than -1 means this instance was already written in this pass, so only
            // its handle goes out and read returns the cached object.
            val existingHandle = identityMap.getKey(`object`)
            if (existingHandle != -1) {
                dest.writeInt(existingHandle)
                return
            }
            val `$handle` = identityMap.put(`object`)
            // The handle always comes first so read can look it up before anything else.
            dest.writeInt(`$handle`)
            // Stored as an int, 1 for true and 0 for false; the cast expects the field to hold a
            // non-null Boolean.
            dest.writeInt((if (InjectionUtil.getField(Boolean::class.java, PinReorderOrderState::class.java, `object`, "validAddress") as Boolean) 1 else 0))
            // Nullable long: a lone -1 marker means null, otherwise a 1 marker is followed by the
            // value. read treats any negative marker as null.
            if (InjectionUtil.getField(Any::class.java, AEServiceOrderState::class.java, `object`, "createdAt") == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(1)
                dest.writeLong(InjectionUtil.getField(Long::class.java, AEServiceOrderState::class.java, `object`, "createdAt") as Long)
            }
            // The enum is stored by name, with null staying null, so read can restore it with
            // valueOf.
            val orderType = InjectionUtil.getField(EServiceOrderType::class.java, AEServiceOrderState::class.java, `object`, "orderType") as EServiceOrderType?
            dest.writeString(if (orderType == null) null else orderType.name)
            // These six strings follow in a fixed order that read repeats exactly; swapping any
            // two would exchange their values on the way back.
            dest.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, `object`, "authorizationMethod") as String?)
            dest.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, `object`, "accountName") as String?)
            dest.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, `object`, "documentUrl") as String?)
            dest.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, `object`, "initiatorName") as String?)
            dest.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, `object`, "accountIdentifier") as String?)
            dest.writeString(InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, `object`, "cardIndex") as String?)
        }

        @JvmStatic
        fun read(
            dest: Parcel,
            identityMap: IdentityCollection,
        ): PinReorderOrderState {
            val `$handle` = dest.readInt()
            // A handle that is reserved but not yet filled means this instance is being read again
            // inside its own construction.
            if (identityMap.containsKey(`$handle`)) {
                if (identityMap.isReserved(`$handle`)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // Returns the already-built object, so shared references stay shared after
                // unparceling.
                return identityMap.get(`$handle`) as PinReorderOrderState
            }
            // Reserve a handle first so that instance loops can be detected
            val `$reservation` = identityMap.reserve()
            // Relies on the no-argument constructor that the default validAddress parameter
            // provides.
            val `object` = PinReorderOrderState()
            identityMap.put(`$reservation`, `object`)
            InjectionUtil.setField(PinReorderOrderState::class.java, `object`, "validAddress", dest.readInt() == 1)
            // The marker int is read first, and a long follows only when it is non-negative. For
            // example, markers 1 then 1700 give createdAt 1700, while -1 gives null and reads
            // nothing more.
            InjectionUtil.setField(
                AEServiceOrderState::class.java,
                `object`,
                "createdAt",
                if (dest.readInt() < 0) null else dest.readLong(),
            )
            val name = dest.readString()
            // valueOf throws IllegalArgumentException if the stored name matches no
            // EServiceOrderType constant.
            InjectionUtil.setField(
                AEServiceOrderState::class.java,
                `object`,
                "orderType",
                if (name == null) null else EServiceOrderType.valueOf(name),
            )
            InjectionUtil.setField(AEServiceOrderState::class.java, `object`, "authorizationMethod", dest.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, `object`, "accountName", dest.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, `object`, "documentUrl", dest.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, `object`, "initiatorName", dest.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, `object`, "accountIdentifier", dest.readString())
            InjectionUtil.setField(AEServiceOrderState::class.java, `object`, "cardIndex", dest.readString())
            // The object is also registered under the handle read at the start, so later
            // references carrying that handle resolve to it.
            identityMap.put(`$handle`, `object`)
            return `object`
        }

        @JvmField val CREATOR =
            object : Parcelable.Creator<`PinReorderOrderState$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `PinReorderOrderState$$Parcelable`? {
                    // Each createFromParcel starts a fresh IdentityCollection, matching the one
                    // writeToParcel creates.
                    return `PinReorderOrderState$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`PinReorderOrderState$$Parcelable`?> {
                    // The array is filled with nulls for the caller to populate.
                    return arrayOfNulls(size)
                }
            }
    }
}
