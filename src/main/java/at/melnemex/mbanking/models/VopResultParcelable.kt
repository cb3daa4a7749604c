package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Wraps one VopResult for parceling; write() and read() must stay symmetric field by field.
 */
open class `VopResult$$Parcelable`(private var vopResult: VopResult?) : Parcelable, ParcelWrapper<VopResult> {

    override fun getParcel(): VopResult? {
        return this.vopResult
    }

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
                // A new IdentityCollection per parcel, matching the one writeToParcel creates for
                // each write.
                return `VopResult$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`VopResult$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        // Fields are accessed through reflection, in the same order read() restores them.
        @JvmStatic
        fun write(vopResult: VopResult?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.b(vopResult)
            // Any result other than -1 writes only this int, with no fields; read() then returns
            // early.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.d(vopResult))

                // The enum is stored by constant name, not code, and null as a null string. Order
                // is result, vopId, matchedName, serviceAvailable; a mismatch with read() shifts
                // every later value.
                val vopResultType = a_2.e(vopResult, VopResult::class.java, "result") as VopResultType?
                parcel.writeString(vopResultType?.name)
                parcel.writeString(a_2.e(vopResult, VopResult::class.java, "vopId") as String?)

                parcel.writeString(a_2.e(vopResult, VopResult::class.java, "matchedName") as String?)

                val serviceAvailable = a_2.e(vopResult, VopResult::class.java, "serviceAvailable") as Boolean

                // Written as 1 or 0; read() treats only 1 as true.
                parcel.writeInt(if (serviceAvailable) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): VopResult? {
            val identity = parcel.readInt()
            // Already read: return the cached instance, or fail on a slot that is still reserved.
            if (identityMap.a(identity)) {
                if (identityMap.c(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.a.get(identity) as VopResult?
            }
            val identity2 = identityMap.d(IdentityCollection.b)

            val vopResult = VopResult()
            identityMap.e(identity2, vopResult)

            val string = parcel.readString()

            // A name with no matching constant makes valueOf throw IllegalArgumentException, so
            // renaming a constant breaks reading.
            val vopResultType = if (string == null) null else VopResultType.valueOf(string)

            a_2.j(VopResult::class.java, vopResult, "result", vopResultType)
            val string2 = parcel.readString()

            a_2.j(VopResult::class.java, vopResult, "vopId", string2)
            val string3 = parcel.readString()

            a_2.j(VopResult::class.java, vopResult, "matchedName", string3)

            val readBoolean = parcel.readInt()

            a_2.j(VopResult::class.java, vopResult, "serviceAvailable", readBoolean == 1)
            identityMap.e(identity, vopResult)
            return vopResult
        }
    }
}
