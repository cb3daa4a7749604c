/*
 * Wraps a VopResult so it can travel in an Android Parcel. writeToParcel and CREATOR hand off to
 * the static write and read, each with a fresh IdentityCollection. write first records the
 * instance's identity, so an instance already in the map is written as its index alone. read does
 * the same in reverse: it reserves a slot, builds an empty object and fills its fields through
 * reflection. The parcel holds no field names, so the order result, vopId, matchedName,
 * serviceAvailable must stay the same in both methods.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * The wrapped value may be null, and getParcel returns it exactly as given.
 */
open class `VopResult$$Parcelable`(private var vopResult: VopResult?) : Parcelable, ParcelWrapper<VopResult> {

    override fun getParcel(): VopResult? {
        return this.vopResult
    }

    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this.vopResult, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VopResult$$Parcelable`> = object : Parcelable.Creator<`VopResult$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `VopResult$$Parcelable` {
                // Each top-level read starts a new identity map, just as writeToParcel starts a
                // new one for write.
                return `VopResult$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`VopResult$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // Fields are accessed through reflection, in the same order read() restores them.
        @JvmStatic
        fun write(vopResult: VopResult?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means the instance is not yet in the map; any other value is the index it was
            // given earlier.
            val identity = identityMap.getKey(vopResult)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // Registers the instance and writes its new index; read uses that index to cache
                // the object it rebuilds.
                parcel.writeInt(identityMap.put(vopResult))

                // The enum is stored by its constant name, or null when unset; read turns it back
                // with valueOf.
                val vopResultType = InjectionUtil.getField(VopResultType::class.java, VopResult::class.java, vopResult, "result") as VopResultType?
                parcel.writeString(vopResultType?.name)
                parcel.writeString(InjectionUtil.getField(String::class.java, VopResult::class.java, vopResult, "vopId") as String?)

                parcel.writeString(InjectionUtil.getField(String::class.java, VopResult::class.java, vopResult, "matchedName") as String?)

                // The Boolean is cast as non-null and written as the int 1 or 0.
                val serviceAvailable = InjectionUtil.getField(Boolean::class.java, VopResult::class.java, vopResult, "serviceAvailable") as Boolean

                parcel.writeInt(if (serviceAvailable) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): VopResult? {
            val identity = parcel.readInt()
            // Already read: return the cached instance, or fail on a slot that is still reserved.
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as VopResult?
            }
            // The slot is reserved before any field is read, so a nested reference back to this
            // index hits the reserved-slot check above.
            val identity2 = identityMap.reserve()

            val vopResult = VopResult()
            identityMap.put(identity2, vopResult)

            val string = parcel.readString()

            // valueOf throws IllegalArgumentException on a name with no matching constant.
            val vopResultType = if (string == null) null else VopResultType.valueOf(string)

            InjectionUtil.setField(VopResult::class.java, vopResult, "result", vopResultType)
            val string2 = parcel.readString()

            InjectionUtil.setField(VopResult::class.java, vopResult, "vopId", string2)
            val string3 = parcel.readString()

            InjectionUtil.setField(VopResult::class.java, vopResult, "matchedName", string3)

            val readBoolean = parcel.readInt()

            // Only 1 gives true; write only ever emits 1 or 0.
            InjectionUtil.setField(VopResult::class.java, vopResult, "serviceAvailable", readBoolean == 1)
            // Stores the object under the index read from the parcel, so a later reference to that
            // index returns this same instance.
            identityMap.put(identity, vopResult)
            return vopResult
        }
    }
}
