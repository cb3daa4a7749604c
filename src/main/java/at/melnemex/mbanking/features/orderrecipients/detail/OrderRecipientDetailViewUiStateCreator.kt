package at.melnemex.mbanking.features.orderrecipients.detail

import android.os.Parcel
import android.os.Parcelable

/** Reads the state back in the order that OrderRecipientDetailViewUiState.writeToParcel writes it. */
class OrderRecipientDetailViewUiStateCreator : Parcelable.Creator<OrderRecipientDetailViewUiState> {
    override fun createFromParcel(source: Parcel): OrderRecipientDetailViewUiState =
        OrderRecipientDetailViewUiState(
            recipientFormHeadline = source.readString().orEmpty(),
            recipientDeleted = source.readInt() != 0,
            recipientSaved = source.readInt() != 0,
            recipientNameInput = source.readString().orEmpty(),
            recipientNameInputError = source.readString().orEmpty(),
            selectedToggleButtonIndex = source.readInt(),
            ibanAccountNumberToggleAvailable = source.readInt() != 0,
            recipientIbanInput = source.readString().orEmpty(),
            recipientIbanInputError = source.readString().orEmpty(),
            recipientAccountNumberInput = source.readString().orEmpty(),
            recipientAccountNumberInputError = source.readString().orEmpty(),
            recipientAccountPrefixInput = source.readString().orEmpty(),
            recipientAccountPrefixError = source.readString().orEmpty(),
            recipientBankCodeInput = source.readString().orEmpty(),
            recipientBankCodeError = source.readString().orEmpty(),
            contactAvatarInitial = source.readString().orEmpty(),
            loading = source.readInt() != 0,
            showDeleteDialog = source.readInt() != 0,
            error = source.readSerializable() as Throwable?,
        )

    override fun newArray(size: Int): Array<OrderRecipientDetailViewUiState?> = arrayOfNulls(size)
}
