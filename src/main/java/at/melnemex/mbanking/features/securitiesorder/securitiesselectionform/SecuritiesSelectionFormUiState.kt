/*
 * Parcelable, immutable UI state of the securities selection form. It holds the chosen account and
 * security, the account list, loading and error values, expiry dialog flags and texts, the
 * prepared order, and a dot count that defaults to 3.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.SearchedSecurity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class SecuritiesSelectionFormUiState(
    val portfolioAccount: InvestmentPortfolioAccount? = null,
    val accounts: ArrayList<Serializable>? = null,
    val selectedSecurity: SearchedSecurity? = null,
    val isLoading: Boolean = false,
    val displayExpiryDialog: Boolean = false,
    val displayExpiryDialogHeader: String = "",
    val displayExpiryDialogDescription: String = "",
    val displayExpiryDialogExtendable: Boolean = false,
    val preparedInvestmentOrder: PreparedInvestmentOrder? = null,
    val error: Throwable? = null,
    val dotCount: Int = 3,
): Parcelable
