/*
 * Holds everything the financial overview screen renders: the grouped accounts, info box texts and
 * flags, loading progress, the current error and a started flag.
 */
package at.melnemex.mbanking.features.financialoverview


data class FinancialOverviewUiState(
    val accountHeaderGrouped: Map<AccountGroupHeaderItem, List<AccountItem>>? = null,
    val isExtendableInvestorProfile: Boolean = false,
    val showInfoBox: Boolean = false,
    val progressing: Boolean = false,
    val error: Throwable? = null,
    val started: Boolean = false,
    val headerInfoBox: String = "",
    val descriptionInfoBox: String = "",
)
