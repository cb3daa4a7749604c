/*
 * Defines the single immutable snapshot that the securities order info screen is drawn from. It
 * groups progress flags, authorization devices, documents, the order and its accounts, and display
 * switches. Instances are replaced through copy, so each update names only the fields it changes
 * and every other field carries over.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.business.models.CostTransparencyDocument
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderDetailDocument
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AuthorizationDevice

/**
 * Every property has a default, so the no-argument instance is a valid starting point: loading is
 * true, transactionStatus is INFO, dotCount is 3, and every nullable data field is null until
 * filled in.
 */
data class SecuritiesOrderInfoState(
    val isAuthorizing: Boolean = false,
    val loading: Boolean = true,
    val error: Throwable? = null,
    val progressing: Boolean = false,
    val selectedDevice: AuthorizationDevice? = null,
    val devices: ArrayList<AuthorizationDevice>? = null,
    val costTransparencyDocument: CostTransparencyDocument? = null,
    val informations: List<at.melnemex.mbanking.business.models.MobileConstraintInformation>? = null,
    val transactionStatus: TransactionStatus = TransactionStatus.INFO,
    val order: InvestmentOrder? = null,
    val securitiesProspectusAddition: String? = null,
    val tradeCenter: String? = null,
    val ownBond: Boolean = false,
    val investmentAccount: InvestmentPortfolioAccount? = null,
    val accountngAccount: Account? = null,
    val investmentOrderDetailDocument: InvestmentOrderDetailDocument? = null,
    val isCancelOrder: Boolean = false,
    val downloading: Boolean = false,
    val investmentOrderResult: InvestmentOrderResult? = null,
    val acceptedOwnBond: Boolean = false,
    val dotCount: Int = 3,
    val taxPots: Boolean = false,
    val showLawInformation: Boolean = false,
    val showTaxFields: Boolean = false
)
