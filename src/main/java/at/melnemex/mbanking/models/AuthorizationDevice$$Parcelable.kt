/*
 * Lets an AuthorizationDevice travel through an Android Parcel. write sends an identity id and
 * then the five fields, and read takes them back in the same order, so both methods must change
 * together. An IdentityCollection maps instances to ids within one call, so an instance already
 * written goes out again only as its id and comes back as the same object.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import java.util.Date

open class `AuthorizationDevice$$Parcelable` (private val authorizationDevice: AuthorizationDevice) :
    Parcelable, ParcelWrapper<AuthorizationDevice> {
    override fun getParcel(): AuthorizationDevice? {
        return authorizationDevice
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call starts a new identity map, so shared instances are detected only within this
     * single write.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        write(authorizationDevice, p0, p1, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AuthorizationDevice$$Parcelable`> =
            object : Parcelable.Creator<`AuthorizationDevice$$Parcelable`> {
                override fun createFromParcel(p: Parcel): `AuthorizationDevice$$Parcelable` {
                    return `AuthorizationDevice$$Parcelable`(
                        read(
                            p,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`AuthorizationDevice$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, aOriginalToParcel: IdentityCollection): AuthorizationDevice {
            val id = parcel.readInt()
            // an id that is already known refers to an instance read earlier
            if (aOriginalToParcel.containsKey(id)) {
                // A reserved id belongs to an instance whose read is still under way and cannot be
                // handed out yet, so reading stops.
                if (aOriginalToParcel.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return aOriginalToParcel.get(id) as AuthorizationDevice

                }
            } else {
                // reserve an id while the fields are being read
                val i = aOriginalToParcel.reserve()
                val obj = AuthorizationDevice()
                aOriginalToParcel.put(i, obj)
                // Booleans travel as 1 or 0; any other int reads as false.
                val isDefaultDevice = parcel.readInt() == 1
                // isDefaultDevice has no @JvmField, so it is set by field name through reflection;
                // renaming the property breaks this.
                InjectionUtil.setField(
                    AuthorizationDevice::class.java,
                    obj,
                    "isDefaultDevice",
                    isDefaultDevice
                )
                obj.name = parcel.readString()
                obj.lastChangedAt = parcel.readSerializable() as Date?
                obj.id = parcel.readString()
                val state = parcel.readString()
                // The state travels as its enum name; null stays null, and a name the enum lacks
                // makes valueOf throw.
                obj.state = if (state == null) null else AuthorizationDeviceState.valueOf(state)
                // Registered under the stream id so later occurrences of that id return this
                // object.
                aOriginalToParcel.put(id, obj)
                return obj
            }
        }

        @JvmStatic
        fun write(
            authorizationDevice: AuthorizationDevice,
            parcel: Parcel,
            i: Int,
            aParcelToOriginal: IdentityCollection
        ) {
            // -1 means this instance has not been written in this call yet.
            val id = aParcelToOriginal.getKey(authorizationDevice)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // A fresh id is assigned and written first, the int that read takes before any
                // field.
                parcel.writeInt(aParcelToOriginal.put(authorizationDevice))
                parcel.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, AuthorizationDevice::class.java, authorizationDevice, "isDefaultDevice") as Boolean) 1 else 0
                )
                parcel.writeString(authorizationDevice.name)
                parcel.writeSerializable(authorizationDevice.lastChangedAt)
                parcel.writeString(authorizationDevice.id)
                val state = authorizationDevice.state
                parcel.writeString(state?.name)
            }
        }
    }
}
