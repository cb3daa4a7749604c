/*
 * Holds the recipient detail screen's inputs, error texts and dialog and loading flags, and writes
 * them to a Parcel in declaration order. Booleans are written as 1 or 0 ints, and the error is
 * written as a Serializable. OrderRecipientDetailViewUiStateCreator must read the values back in
 * that same order.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderRecipientDetailViewUiState(
    val recipientFormHeadline: String = "",
    val recipientDeleted: Boolean = false,
    val recipientSaved: Boolean = false,
    val recipientNameInput: String = "",
    val recipientNameInputError: String = "",

    val selectedToggleButtonIndex: Int = 0,
    val ibanAccountNumberToggleAvailable: Boolean = false,
    val recipientIbanInput: String = "",
    val recipientIbanInputError: String = "",

    val recipientAccountNumberInput: String = "",
    val recipientAccountNumberInputError: String = "",
    val recipientAccountPrefixInput: String = "",
    val recipientAccountPrefixError: String = "",
    val recipientBankCodeInput: String = "",
    val recipientBankCodeError: String = "",

    val contactAvatarInitial: String = "?",

    val loading: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val error: Throwable? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRecipientDetailViewUiState> = OrderRecipientDetailViewUiStateCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write changes the layout, so the reader must change with
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipientFormHeadline)
        dest.writeInt(if (recipientDeleted) 1 else 0)
        dest.writeInt(if (recipientSaved) 1 else 0)
        dest.writeString(recipientNameInput)
        dest.writeString(recipientNameInputError)

        // The index is written as-is with no range check.
        dest.writeInt(selectedToggleButtonIndex)
        dest.writeInt(if (ibanAccountNumberToggleAvailable) 1 else 0)
        dest.writeString(recipientIbanInput)
        dest.writeString(recipientIbanInputError)

        dest.writeString(recipientAccountNumberInput)
        dest.writeString(recipientAccountNumberInputError)
        dest.writeString(recipientAccountPrefixInput)
        dest.writeString(recipientAccountPrefixError)
        dest.writeString(recipientBankCodeInput)
        dest.writeString(recipientBankCodeError)

        dest.writeString(contactAvatarInitial)

        dest.writeInt(if (loading) 1 else 0)
        dest.writeInt(if (showDeleteDialog) 1 else 0)
        // A null error is written too; writing fails at runtime if the Throwable holds
        // non-serializable fields.
        dest.writeSerializable(error)
    }
}
