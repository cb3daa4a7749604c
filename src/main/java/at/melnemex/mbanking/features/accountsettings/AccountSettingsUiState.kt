package at.melnemex.mbanking.features.accountsettings

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.Account
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountSettingsUiState(val selectedAccount: Account?, val isLoading: Boolean, val isMainAccount: Boolean, val isDefaultAccountAvailable: Boolean,
												  val mainAccountLabel: String, val accountDescription: String, val accountButtonText: String,
												  val accountCheckboxEnabled: Boolean, val error: Throwable?, val accountDescriptionMaxLength: Int,
												  val accounts: List<Account>, val accountUpdatedOnce: Boolean, val isSaveButtonEnabled: Boolean): Parcelable {

}
