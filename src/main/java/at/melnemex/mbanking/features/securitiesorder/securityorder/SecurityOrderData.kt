package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.DropDownItem

/**
 * What the order screen shows besides the order itself: built from the prepared order, and
 * rebuilt from each verification response.
 */
data class SecurityOrderData(
    val orderHeader: OrderHeader?,
    val preferredCapitalYieldsTaxCoffers: Set<DropDownItem>,
    val accountings: ArrayList<Account>,
    val executionTypes: Set<DropDownItem>,
    val validityChangeable: Boolean,
    val executionTypeChangeable: Boolean,
    val showProfileRiscClassOverride: Boolean,
    val securitiesProspectusAddition: String?,
    val tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    val existingPositions: ArrayList<InvestmentOrderPosition>,
    val reduceOldCapitalYieldsTaxes: Set<DropDownItem>,
    val showBailInInfo: Boolean,
    val showOrderDefaultText: Boolean,
    val taxPots: Boolean,
    val ownBond: Boolean,
    val editMode: Boolean,
    val validities: Set<DropDownItem>,
    val tradeCenter: InvestmentOrderTradeCenter?,
    val orderType: InvestmentOrderType?,
)
