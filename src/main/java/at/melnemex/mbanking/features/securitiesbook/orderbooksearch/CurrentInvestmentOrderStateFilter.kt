/*
 * Holds the order book search choices as one immutable value, replaced through copy; null for a
 * dropdown or security means nothing is chosen.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.ui.component.DropDownItem
import java.time.LocalDate
import java.time.ZoneId

data class CurrentInvestmentOrderStateFilter
    (
    val fromDate: Long= LocalDate.now().minusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
    val toDate: Long= System.currentTimeMillis(),
    val status: DropDownItem?=null,
    val businessType: DropDownItem?=null,
    val financeInstruments: InvestmentPortfolioSecurity?=null,
    val tradeCenter: DropDownItem?=null,
    val assetClass: DropDownItem?=null,
)
