/*
 * Holds the choices offered by the order book filter. maxSelectableDates defaults to the clock
 * time at construction, so each default instance sets its limit at the moment it is created.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.ui.component.DropDownItem

data class SetupInvestmentOrderStateFilter(
    val accountNumber: String? = null,
    val statuses: ArrayList<DropDownItem> = arrayListOf(),
    val businessTypes: ArrayList<DropDownItem> = arrayListOf(),
    val financeInstruments: ArrayList<InvestmentPortfolioSecurity> = arrayListOf(),
    val tradeCenters: ArrayList<DropDownItem> = arrayListOf(),
    val assetClasses: ArrayList<DropDownItem> = arrayListOf(),
    val maxSelectableDates: Long = System.currentTimeMillis()
)
