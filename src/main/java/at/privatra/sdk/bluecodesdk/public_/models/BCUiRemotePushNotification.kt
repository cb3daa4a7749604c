/*
 * Push notification payload passed between Android components as a Parcelable: writeToParcel
 * writes notificationType and then value, and CREATOR reads the two strings back in that same
 * order, so both sides must change together.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import android.os.Parcel
import android.os.Parcelable

/**
 * @param value Optional further information
 */
data class BCUiRemotePushNotification(val notificationType: String, val value: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(notificationType)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<BCUiRemotePushNotification> {
            override fun createFromParcel(parcel: Parcel): BCUiRemotePushNotification {
                // The non-null assertion throws if the parcel holds a null type.
                return BCUiRemotePushNotification(notificationType = parcel.readString()!!, value = parcel.readString())
            }

            override fun newArray(size: Int): Array<BCUiRemotePushNotification?> {
                return arrayOfNulls(size)
            }

        }
    }
}
