/*
 * Holds the account settings screen state as one immutable, parcelable value; every field has a
 * default, so an empty constructor gives the starting state: no account selected, nothing loading,
 * saving enabled, description limited to 30.
 */
package at.melnemex.mbanking.features.accountsettings

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.Account
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountSettingsUiState(val selectedAccount: Account? = null, val isLoading: Boolean = false, val isMainAccount: Boolean = false, val isDefaultAccountAvailable: Boolean = false,
												  val mainAccountLabel: String = "", val accountDescription: String = "", val accountButtonText: String = "",
												  val accountCheckboxEnabled: Boolean = false, val error: Throwable? = null, val accountDescriptionMaxLength: Int = 30,
												  val accounts: List<Account> = emptyList(), val accountUpdatedOnce: Boolean = false, val isSaveButtonEnabled: Boolean = true): Parcelable {

}
