/*
 * Holds the content of one tutorial page (a title, a message, an optional image URL, optional
 * colors and up to two buttons) and moves it between Android components through a Parcel.
 * writeToParcel and createFromParcel must agree field by field. Each nullable color or button is
 * preceded by an int flag, 0 for null and 1 for present, and the reader consumes values in exactly
 * the order the writer produced them. Buttons are nested by delegating to BCTutorialPageButton's
 * own parcel format.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import java.io.Serializable

data class BCTutorialPage(
    val title: String,
    @ColorInt val titleColor: Int?,
    val message: String,
    val imageUrl: String?,
    @ColorInt val fontColor: Int?,
    val primaryButton: BCTutorialPageButton?,
    val secondaryButton: BCTutorialPageButton?,
) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<BCTutorialPage> {
        override fun createFromParcel(parcel: Parcel): BCTutorialPage {
            return BCTutorialPage(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BCTutorialPageButton.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BCTutorialPageButton.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<BCTutorialPage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (titleColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleColor)
        }
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        if (fontColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontColor)
        }
        if (primaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }
        if (secondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
    }
}
