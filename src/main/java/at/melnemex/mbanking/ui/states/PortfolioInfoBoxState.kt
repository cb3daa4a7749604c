package at.melnemex.mbanking.ui.states

/**
 * State holder for InfoBox ui representation
 * @param headerInfoBox: InfoBox header text
 * @param descriptionInfoBox InfoBox description text
 * @param isExtendableInvestorProfile whether the investor profile can be extended
 * @param showInfoBox if true the InfoBox banner is shown
 *
 */
data class PortfolioInfoBoxState(
    val headerInfoBox: String,
    val descriptionInfoBox: String,
    val isExtendableInvestorProfile: Boolean,
    val showInfoBox: Boolean,
)
