/*
 * Packs five unrelated two-argument state merges into one suspend function object, so it can be
 * passed as the transform of a flow combine. The constructor's switchId picks the branch. Each
 * branch casts its first argument to a UI state and its second to the incoming value, then returns
 * a copy of the state with that value merged in.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewUiState
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListViewUiState
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormUiState
import at.melnemex.mbanking.features.splash.SplashScreenUiState
import at.melnemex.mbanking.models.NewsArticle
import at.melnemex.mbanking.ui.states.PortfolioInfoBoxState

/**
 * switchId is fixed at construction. Values 0 to 3 pick a branch, and any other value falls to the
 * splash-screen branch.
 */
class EamOverviewSuspendLambda(
    private val switchId: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Arguments arrive as Any?, so pairing a switchId with the wrong state type fails with a
     * ClassCastException at run time rather than at compile time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (switchId) {
            // Replaces the EAM list wholesale, and a null second argument stays null in the
            // result.
            0 -> {
                (firstArg as EamUiState).copy(
                    eams = secondArg as List<Eam>?
                )
            }

            1 -> {
                val state = firstArg as FinancialOverviewUiState
                val infoBox = secondArg as PortfolioInfoBoxState
                state.copy(
                    showInfoBox = infoBox.showInfoBox,
                    isExtendableInvestorProfile = infoBox.isExtendableInvestorProfile,
                    headerInfoBox = infoBox.headerInfoBox,
                    descriptionInfoBox = infoBox.descriptionInfoBox,
                )
            }

            // Example: if group A holds a matching recipient and group B holds none, the result
            // keeps only A and stores the query as searchQuery.
            2 -> {
                val state = firstArg as OrderRecipientListViewUiState
                val query = secondArg as String
                // Keep only the groups that contain at least one recipient matching the query
                val filtered = state.recipientMap.filterValues { recipients ->
                    recipients.matchesQuery(query)
                }
                state.copy(recipientMap = filtered.toMutableMap(), searchQuery = query)
            }

            // Maps the info-box fields onto the expiry dialog fields, with showInfoBox deciding
            // displayExpiryDialog.
            3 -> {
                val state = firstArg as SecuritiesSelectionFormUiState
                val infoBox = secondArg as PortfolioInfoBoxState
                state.copy(
                    displayExpiryDialogExtendable = infoBox.isExtendableInvestorProfile,
                    displayExpiryDialogHeader = infoBox.headerInfoBox,
                    displayExpiryDialogDescription = infoBox.descriptionInfoBox,
                    displayExpiryDialog = infoBox.showInfoBox,
                )
            }

            else -> {
                (firstArg as SplashScreenUiState).copy(
                    newsArticles = secondArg as List<NewsArticle>
                )
            }
        }
    }
}
