/*
 * Describes a dialog with an optional tinted icon, a title, a message and a list of action
 * buttons, and writes itself to an Android Parcel by hand. The parcel constructor must read fields
 * in the exact order writeToParcel writes them. Each nullable value is preceded by a presence
 * flag: 1 followed by the value, or 0 alone. Action callbacks are not written, so a dialog
 * restored from a parcel has actions whose action is null.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class BCUiDialogModel(
    @DrawableRes
    val iconRes: Int?,
    @ColorRes
    val iconTintColorRes: Int? = null,
    val limitIconSize: Boolean = true,
    val title: String?,
    val message: String?,
    val actions: List<ActionModel>?
) : Parcelable {

    /**
     * For example, iconRes 5 is read back from the pair 1, 5, and a lone 0 gives null. The tint
     * uses the same scheme.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let { `in` ->
            val list = ArrayList<ActionModel>()
            // Reads the item count written before the list, then that many actions, each taking
            // two strings from the parcel.
            repeat(`in`.readInt()) {
                list.add(ActionModel.CREATOR.createFromParcel(`in`))
            }
            list
        })

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            iconRes.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            iconTintColorRes.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // The boolean is stored as 1 or 0 and read back as "not zero".
            writeInt(if (limitIconSize) 1 else 0)
            writeString(title)
            writeString(message)
            actions.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The count goes first so the reader knows how many actions follow.
                    writeInt(it.count())
                    it.forEach {
                        // Each action writes only its title and type name; its callback is lost.
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<BCUiDialogModel> {
        override fun createFromParcel(parcel: Parcel): BCUiDialogModel {
            return BCUiDialogModel(parcel)
        }

        override fun newArray(size: Int): Array<BCUiDialogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField exposes
         * without a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BCUiDialogModel> = Creator()
    }

    /**
     * The model for displaying an action item.
     */
    data class ActionModel(
        /**
         * The action title.
         */
        val title: String?,
        /**
         * The action type.
         */
        val type: Type) : Parcelable {
        /**
         * The type of the action.
         *
         * [PRIMARY] - for standard actions,
         *
         * [ERROR] - for destructive actions
         *
         * [CANCEL] - for cancel actions.
         */
        enum class Type {
            PRIMARY,
            ERROR,
            CANCEL }

        /**
         * Restores an action item from a parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            Type.valueOf(parcel.readString()!!))

        /**
         * The action to be performed by the action. May not get serialized into the parcel, but if the CREATOR is used to create a parcelable object the action has to be set separately.
         */
        var action: (() -> Unit)? = null

        override fun describeContents() = 0

        /**
         * The type is stored by name and read back with Type.valueOf, which throws on a name that
         * is not a constant of Type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(title)
                writeString(type.name)
            }
        }

        /**
         * Restores an action through the parcel constructor; the caller must set action
         * afterwards.
         */
        class Creator : Parcelable.Creator<ActionModel> {
            override fun createFromParcel(parcel: Parcel): ActionModel {
                return ActionModel(parcel)
            }

            override fun newArray(size: Int): Array<ActionModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionModel> = Creator()
        }
    }
}
