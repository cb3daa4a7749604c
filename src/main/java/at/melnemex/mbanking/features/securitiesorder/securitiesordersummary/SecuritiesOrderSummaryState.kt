/*
 * Defines the state the order summary screen reads. SummaryScreenContent and SummaryButtonsContent
 * take the transaction status, order, dotCount, trade center, account and taxPots flag from one
 * snapshot of it, and SummaryStateInitializer hands it to the title provider as Compose State.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import at.melnemex.mbanking.business.models.CostTransparencyDocument
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderDetailDocument
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus

/**
 * The defaults describe a screen that is still loading and has no order. transactionStatus starts
 * at INFO, so the accepted-only PDF button and the canceled-only change button stay hidden.
 * dotCount starts at 4.
 */
data class SecuritiesOrderSummaryState(
    val authorizeWithLabelVisibility: Boolean = false,
    val error: Throwable? = null,
    val loading: Boolean = true,
    val progressing: Boolean = false,
    val costTransparencyDocument: CostTransparencyDocument? = null,
    val informations: List<MobileConstraintInformation?>? = null,
    val downloadingPdf: Boolean = false,
    val transactionStatus: TransactionStatus = TransactionStatus.INFO,
    val order: InvestmentOrder? = null,
    val securitiesProspectusAddition: String? = null,
    val tradeCenter: String? = null,
    val ownBond: Boolean = false,
    val investmentAccount: InvestmentPortfolioAccount? = null,
    val investmentOrderDetailDocument: InvestmentOrderDetailDocument? = null,
    val isCancelOrder: Boolean = false,
    val investmentOrderResult: InvestmentOrderResult? = null,
    val dotCount: Int = 4,
    val taxPots: Boolean = false,
    val showLawInformation: Boolean = false,
    val showTaxFields: Boolean = false,
)
