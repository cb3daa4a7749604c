/*
 * Rebuilds a SecuritiesSelectionFormUiState from a Parcel. Parcel values carry no names, so each
 * read here must occur in exactly the order the fields were written, or every later field is
 * misread.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.SearchedSecurity

class SecuritiesSelectionFormUiStateCreator : Parcelable.Creator<SecuritiesSelectionFormUiState> {
    override fun createFromParcel(parcel: Parcel): SecuritiesSelectionFormUiState {
        return SecuritiesSelectionFormUiState(
            portfolioAccount = parcel.readSerializable() as InvestmentPortfolioAccount?,
            accounts = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The cast is unchecked because readSerializable yields nullable Serializable
                // values, and any null element passes through into the list.
                @Suppress("UNCHECKED_CAST")
                MutableList(size) {
                    parcel.readSerializable()
                } as ArrayList<java.io.Serializable>
            },
            selectedSecurity = parcel.readSerializable() as SearchedSecurity?,
            isLoading = parcel.readInt() != 0,
            displayExpiryDialog = parcel.readInt() != 0,
            displayExpiryDialogHeader = parcel.readString(),
            displayExpiryDialogDescription = parcel.readString(),
            displayExpiryDialogExtendable = parcel.readInt() != 0,
            preparedInvestmentOrder = parcel.readSerializable() as PreparedInvestmentOrder?,
            error = parcel.readSerializable() as Throwable?,
            dotCount = parcel.readInt(),
        )
    }

    /**
     * Parcelable.Creator requires this method, and it returns an array of the requested length
     * filled only with nulls.
     */
    override fun newArray(size: Int): Array<SecuritiesSelectionFormUiState?> {
        return arrayOfNulls<SecuritiesSelectionFormUiState>(size)
    }
}
