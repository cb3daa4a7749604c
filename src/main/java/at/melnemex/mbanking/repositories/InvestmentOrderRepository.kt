package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.AbstractInvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.OrderBook
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.business.models.VerifyInvestmentOrder
import at.melnemex.mbanking.business.networking.services.InvestmentOrderService
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.backend.model.responses.GetDefaultTransactionResultResponse
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/**
 * Repository for investment orders.
 */
class InvestmentOrderRepository(
    val orderService: InvestmentOrderService,
    downloadHelperState: DownloadHelper,
    private val accountService: AccountService,
    private val dispatcherProvider: DispatcherProvider,
) : RepositoryMarker {

    companion object {
        private val logger = LoggerFactory.getLogger(InvestmentOrderRepository::class.java)
    }

    /**
     * Last result stored by the verifyOrder extension; null until one verification call has
     * returned.
     */
    var verifyOrder: VerifyInvestmentOrder? = null

    /**
     * Cached order book; clear() sets it back to null.
     */
    var orderBook: OrderBook? = null

    var state: Int = 4

    suspend fun fetchOrderPage(
        depotAccountNumber: String, hostReference: Int, hostDate: Long
    ): Document {
        // The service call runs on the IO dispatcher, so a caller on the main thread is not
        // blocked while it waits.
        return withContext(dispatcherProvider.IO) {
            orderService.getOrderBookDetailDocument(depotAccountNumber, hostReference, hostDate)
        }
    }

    /**
     * Drops the account service's data together with the cached order book; verifyOrder and state
     * are left unchanged.
     */
    fun clear() {
        logger.debug("clean the repository")
        accountService.clearAll()
        orderBook = null
    }

    suspend fun fetchTransactions(
        transactionId: String, transactionType: TransactionType
    ): GetDefaultTransactionResultResponse {
        return withContext(dispatcherProvider.IO) {
            orderService.getDefaultTransactionResult(transactionId, transactionType)
        }
    }

    suspend fun placeOrder(
        accountNumber: String, isin: String,
        securityIdScheme: PortfolioSecurityIdScheme, operation: InvestmentOrderOperation,
        type: InvestmentOrderType, securityId: String
    ): AbstractInvestmentOrder {
        return withContext(dispatcherProvider.IO) {
            orderService.prepareInvestmentOrder(
                isin, securityId, securityIdScheme,
                operation, type, accountNumber
            )
        }
    }

}
