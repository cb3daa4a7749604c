package at.melnemex.mbanking.repositories

import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.OrderBook
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.business.models.VerifyInvestmentOrder
import at.melnemex.mbanking.business.networking.services.InvestmentOrderService
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.account.AccountService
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
        securityCode: String?, limitFrom: Int, limitTo: Long
    ): Any? {
        // The service call runs on the IO dispatcher, so a caller on the main thread is not
        // blocked while it waits.
        return withContext(dispatcherProvider.IO) {
            orderService.getOrderBook(securityCode, limitFrom, limitTo)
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
        accountId: String?, depotCode: TransactionType?
    ): Any? {
        return withContext(dispatcherProvider.IO) {
            orderService.getTransactions(accountId, depotCode)
        }
    }

    suspend fun placeOrder(
        orderCode: String?, securityId: String?,
        securityIdScheme: PortfolioSecurityIdScheme?, operation: InvestmentOrderOperation?,
        orderType: InvestmentOrderType?, customerReference: String?
    ): Any? {
        return withContext(dispatcherProvider.IO) {
            orderService.placeInvestmentOrder(
                orderCode, securityId, securityIdScheme,
                operation, orderType, customerReference
            )
        }
    }

}
