/*
 * Holds shared, serializable state for investment orders: the lists of choices (positions,
 * execution types, trade centers, validities, accounts, tax options) and the display flags. Every
 * list starts empty, every flag starts false except executionTypeChangeable, which starts true,
 * and investmentOrder stays null until set.
 */
package at.melnemex.mbanking.business.models

import androidx.compose.runtime.internal.StabilityInferred
import at.melnemex.mbanking.models.Account
import java.io.Serializable

@StabilityInferred(parameters = 0)
abstract class AbstractInvestmentOrder : Serializable {

    var showTaxFields: Boolean = false

    var existingPositions: ArrayList<InvestmentOrderPosition> = ArrayList()

    var executionTypes: ArrayList<InvestmentOrderExecutionType> = ArrayList()

    var executionTypeChangeable = true

    var investmentOrder: InvestmentOrder? = null

    var tradeCenters: ArrayList<InvestmentOrderTradeCenter> = ArrayList()

    var validities: ArrayList<InvestmentOrderValidity> = ArrayList()

    var validityChangeable = false

    var accountings: ArrayList<Account> = ArrayList()

    var showProfileRiscClassOverride = false

    var ownBond = false

    var showBailInInfo = false

    var showOrderDefaultText = false

    var reduceOldCapitalYieldsTaxes: ArrayList<ReduceOldCapitalYieldsTax> = ArrayList()

    var preferredCapitalYieldsTaxCoffers: ArrayList<PreferredCapitalYieldsTaxCoffer> = ArrayList()

    var showPriipProductInformationDocumentUrl = false

    var securitiesProspectusAddition: String? = null
}
