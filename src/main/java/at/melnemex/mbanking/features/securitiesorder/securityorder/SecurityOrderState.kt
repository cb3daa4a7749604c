package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs

/**
 * Immutable screen state. progressing defaults to true, so a freshly created state renders as
 * loading.
 */
data class SecurityOrderState(
    /**
     * When the view models is loading something, this flag should be set
     */
    val progressing: Boolean = true,

    /**
     * Indicates whether the "PRIIP document" button is blocked
     */
    val prippDocumentBlockBtn: Boolean = false,

    /**
     * Something went wrong with loading or processing data
     */
    val error: Throwable? = null,

    /**
     * If this is true the UI layer should navigate back
     */
    val navigateBack: Boolean = false,

    /**
     * If this is true the UI layer should navigate to the next screen
     */
    val navigateNext: Boolean = false,

    /**
     * The result of the initialization phase
     */
    val prepareInvestmentOrderUI: SecurityOrderData? = null,

    /**
     * The order
     */
    val resultInvestmentOrder: InvestmentOrder? = null,
    // the investment order which will be modified on this screen
    val currentInvestmentOrder: InvestmentOrder = InvestmentOrder(),

    /**
     * Violations of the order
     */
    val violations: List<at.melnemex.mbanking.business.models.MobileConstraintViolation>? = null,

    /**
     * List of constraints
     */
    val mobileConstraintInformations: List<MobileConstraintInformation>? = null,


    val title: String = "",
    val dotCount: Int = 3,
    val showTaxFields: Boolean = false,
) {
    /**
     * Call only after initialization: throws if prepareInvestmentOrderUI, its orderHeader or the
     * portfolio account is null.
     */
    fun buildInfoState(): SecuritiesOrderStagingArgs {
        // tradeCenterDescription is null when no trade center matches the order's tradeCenterCode;
        // constraints stay null when unset.
        return SecuritiesOrderStagingArgs(
            order = currentInvestmentOrder,
            securitiesProspectusAddition = prepareInvestmentOrderUI!!.securitiesProspectusAddition,
            tradeCenterDescription = prepareInvestmentOrderUI.tradeCenters.find { it.tradeCenterCode == currentInvestmentOrder.tradeCenterCode }?.tradeCenterDescription,
            informations = mobileConstraintInformations?.let { ArrayList(it) },
            investmentAccount = prepareInvestmentOrderUI.orderHeader?.investmentPortfolioAccount!!,
            ownBond = prepareInvestmentOrderUI.ownBond,
        )
    }
}
