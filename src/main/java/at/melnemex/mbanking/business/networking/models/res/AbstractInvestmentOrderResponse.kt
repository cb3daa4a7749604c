/*
 * Holds one investment order together with the choice lists and display flags that the prepare and
 * change responses share. Both subclasses pass their order through this class's constructor. Every
 * list starts as an empty ArrayList and every flag as false, so a new instance has no null lists.
 * The only nullable field is securitiesProspectusAddition, which starts as null.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.InvestmentOrder
import at.melnemex.mbanking.business.networking.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.networking.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.services.backend.model.Account
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

/**
 * The order is an open property that defaults to a fresh InvestmentOrder(), so the class can be
 * built without arguments.
 */
abstract class AbstractInvestmentOrderResponse(open var investmentOrder: InvestmentOrder = InvestmentOrder()) :
    AbstractResponse() {
    var accountings: List<Account> = ArrayList()
    var tradeCenters: List<InvestmentOrderTradeCenter> = ArrayList()
    var existingPositions: List<InvestmentOrderPosition> = ArrayList()
    var executionTypes: List<String> = ArrayList()
    var validities: List<String> = ArrayList()
    var reduceOldCapitalYieldsTaxes: List<String> =
        ArrayList()
    var preferredCapitalYieldsTaxCoffers: List<String> =
        ArrayList()
    var showProfileRiscClassOverride: Boolean = false
    var executionTypeChangeable: Boolean = false
    var validityChangeable: Boolean = false
    var ownBond: Boolean = false
    var showBailInInfo: Boolean = false
    var showOrderDefaultText: Boolean = false
    var showPriipProductInformationDocumentUrl: Boolean = false
    var securitiesProspectusAddition: String? = null
    var showTaxFields: Boolean = false

    /**
     * The property list is written out by hand, so a new property shows up only if it is added
     * here. Subclasses print under this class's name, and fields from AbstractResponse are left
     * out.
     */
    override fun toString(): String {
        return "AbstractInvestmentOrderResponse(investmentOrder=$investmentOrder, accountings=$accountings, tradeCenters=$tradeCenters, existingPositions=$existingPositions, executionTypes=$executionTypes, validities=$validities, reduceOldCapitalYieldsTaxes=$reduceOldCapitalYieldsTaxes, preferredCapitalYieldsTaxCoffers=$preferredCapitalYieldsTaxCoffers, showProfileRiscClassOverride=$showProfileRiscClassOverride, executionTypeChangeable=$executionTypeChangeable, validityChangeable=$validityChangeable, ownBond=$ownBond, showBailInInfo=$showBailInInfo, showOrderDefaultText=$showOrderDefaultText, showPriipProductInformationDocumentUrl=$showPriipProductInformationDocumentUrl, securitiesProspectusAddition=$securitiesProspectusAddition, showTaxFields=$showTaxFields)"
    }
}
