package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import org.parceler.ParcelWrapper
import org.parceler.a_2
import java.util.Date

/**
 * Every record starts with an int id. If the instance was already written earlier in the same
 * parcel, that id is the whole record.
 */
open class `AuthorizationDevice$$Parcelable` (private val authorizationDevice: AuthorizationDevice) :
    Parcelable, ParcelWrapper<AuthorizationDevice> {
    override fun getParcel(): AuthorizationDevice? {
        return authorizationDevice
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        write(authorizationDevice, p0, p1, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AuthorizationDevice$$Parcelable`> =
            object : Parcelable.Creator<`AuthorizationDevice$$Parcelable`> {
                override fun createFromParcel(p: Parcel): `AuthorizationDevice$$Parcelable` {
                    return `AuthorizationDevice$$Parcelable`(
                        read(
                            p,
                            a_2()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`AuthorizationDevice$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, aOriginalToParcel: a_2): AuthorizationDevice {
            val id = parcel.readInt()
            // an id that is already known refers to an instance read earlier
            if (aOriginalToParcel.a(id)) {
                if (aOriginalToParcel.c(id)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return aOriginalToParcel.a.get(id) as AuthorizationDevice

                }
            } else {
                // reserve an id while the fields are being read
                val i = aOriginalToParcel.d(a_2.b)
                val obj = AuthorizationDevice()
                aOriginalToParcel.e(i, obj)
                // Fields are read in write's exact order: default flag, name, lastChangedAt, id,
                // state. Reordering only one side misreads every later field.
                val isDefaultDevice = parcel.readInt() == 1
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AuthorizationDevice::class.java,
                    obj,
                    "isDefaultDevice",
                    isDefaultDevice
                )
                obj.name = parcel.readString()
                obj.lastChangedAt = parcel.readSerializable() as Date?
                obj.id = parcel.readString()
                val state = parcel.readString()
                // state travels as its enum name. valueOf throws IllegalArgumentException for an
                // unknown name, and null stays null.
                obj.state = if (state == null) null else AuthorizationDeviceState.valueOf(state)
                aOriginalToParcel.e(id, obj)
                return obj
            }
        }

        @JvmStatic
        fun write(
            authorizationDevice: AuthorizationDevice,
            parcel: Parcel,
            i: Int,
            aParcelToOriginal: a_2
        ) {
            val id = aParcelToOriginal.b(authorizationDevice)
            // Any id other than -1 is written alone, with no fields after it.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(aParcelToOriginal.d(authorizationDevice))
                // Stored as 1 or 0; read treats only 1 as true.
                parcel.writeInt(
                    if (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(authorizationDevice, AuthorizationDevice::class.java, "isDefaultDevice") as Boolean) 1 else 0
                )
                parcel.writeString(authorizationDevice.name)
                // Sent with Java serialization, so read must use readSerializable and cast back to
                // Date.
                parcel.writeSerializable(authorizationDevice.lastChangedAt)
                parcel.writeString(authorizationDevice.id)
                val state = authorizationDevice.state
                parcel.writeString(state?.name)
            }
        }
    }
}
