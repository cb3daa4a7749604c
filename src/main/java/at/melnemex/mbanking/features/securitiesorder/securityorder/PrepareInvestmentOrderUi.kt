/*
 * Holds the data prepared for an investment order form. It carries option lists for tax coffers,
 * accountings, execution types, trade centers, validities and old capital yields tax reductions,
 * plus existing positions. It also has flags for what may be changed or shown, and the preselected
 * trade center and order type.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.InvestmentOrderExecutionType
import at.melnemex.mbanking.business.models.InvestmentOrderValidity
import at.melnemex.mbanking.business.models.PreferredCapitalYieldsTaxCoffer
import at.melnemex.mbanking.business.models.ReduceOldCapitalYieldsTax

/**
 * Equality and copy() are generated over all nineteen properties. copy() reuses the same ArrayList
 * instances, so a list changed through one copy is also changed in the other.
 */
data class PrepareInvestmentOrderUI(
    val orderHeader: OrderHeader?,
    val preferredCapitalYieldsTaxCoffers: ArrayList<PreferredCapitalYieldsTaxCoffer>,
    val accountings: ArrayList<at.melnemex.mbanking.models.Account>,
    val executionTypes: ArrayList<InvestmentOrderExecutionType>,
    val validityChangeable: Boolean,
    val executionTypeChangeable: Boolean,
    val showProfileRiscClassOverride: Boolean,
    val securitiesProspectusAddition: String?,
    val tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    val existingPositions: ArrayList<at.melnemex.mbanking.business.models.InvestmentOrderPosition>,
    val reduceOldCapitalYieldsTaxes: ArrayList<ReduceOldCapitalYieldsTax>,
    val showBailInInfo: Boolean,
    val showOrderDefaultText: Boolean,
    val taxPots: Boolean,
    val ownBond: Boolean,
    val isEditMode: Boolean,
    val validities: ArrayList<InvestmentOrderValidity>,
    val tradeCenter: InvestmentOrderTradeCenter?,
    val orderType: InvestmentOrderType?
)
