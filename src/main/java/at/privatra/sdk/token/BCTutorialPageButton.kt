/*
 * Describes one tutorial button with its title, optional colors, optional URL and an action, and
 * flattens it into a Parcel so that it can be nested inside a tutorial page. Nullable colors are
 * written as a 0/1 flag, followed by the value only when it is present. The action is stored by
 * its enum name.
 */
package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import java.io.Serializable

data class BCTutorialPageButton(
    val title: String,
    @ColorInt val backgroundColor: Int?,
    @ColorInt val fontColor: Int?,
    val url: String?,
    val action: BCTutorialButtonAction,
) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<BCTutorialPageButton> {
        override fun createFromParcel(parcel: Parcel): BCTutorialPageButton {
            return BCTutorialPageButton(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                BCTutorialButtonAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BCTutorialPageButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (backgroundColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor)
        }
        if (fontColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontColor)
        }
        parcel.writeString(url)
        // On read the name goes back through BCTutorialButtonAction.valueOf, so a stored name that
        // matches no constant makes createFromParcel throw IllegalArgumentException.
        parcel.writeString(action.name)
    }
}
