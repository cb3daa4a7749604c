/*
 * Carries the order and its context to the order info screen as navigation arguments in a
 * SavedStateHandle, which is why it is Serializable.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import java.io.Serializable

/**
 * The defaults give INFO status, no result, not a cancel order and four dots; dotsCount and
 * showLawInformation are vars and can change after creation.
 */
data class SecuritiesOrderStagingArgs(
    val order: InvestmentOrder,
    val securitiesProspectusAddition: String?,
    val tradeCenterDescription: String?,
    val isCancelOrder: Boolean = false,
    val investmentAccount: InvestmentPortfolioAccount,
    val ownBond: Boolean,
    val informations: ArrayList<*>?,
    val transactionStatus: TransactionStatus = TransactionStatus.INFO,
    val investmentOrderResult: InvestmentOrderResult? = null,
    var dotsCount : Int = 4,
    var showLawInformation: Boolean = false
):  Serializable
