/*
 * Wraps the investment order service calls for securities search, the investor profile, order
 * preparation, verification and sending, order book lookups and documents. Most methods hand their
 * arguments straight to orderService and run on the caller's dispatcher. fetchOrderPage,
 * fetchTransactions and placeOrder first switch to the IO dispatcher. The instance keeps mutable
 * state: the last verification result, a cached order book and its start value. clear() drops the
 * cached order book and clears the account service.
 */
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
) : SecuritiesRepository {

    /**
     * One logger is shared by every repository instance.
     */
    companion object {
        private val logger = LoggerFactory.getLogger(InvestmentOrderRepository::class.java)
    }

    /**
     * Holds the most recent verification result and stays null until verifyInvestmentOrder or the
     * verifyOrder extension runs; clear() leaves it as it is.
     */
    var verifyOrder: VerifyInvestmentOrder? = null

    /**
     * Cached order book; clear() sets it back to null.
     */
    var orderBook: OrderBook? = null

    /** The start value the cached order book was loaded with. */
    var orderBookFrom: Long? = null

    var state: Int = 4

    /**
     * Passes this repository and from to loadOrderBookCoroutine, which produces the returned order
     * book.
     */
    suspend fun loadOrderBook(from: Long?): OrderBook? = loadOrderBookCoroutine(this, from)

    /**
     * Runs on the caller's dispatcher, with no switch to IO.
     */
    suspend fun getInvestorProfile(): at.melnemex.mbanking.business.models.InvestorProfile = orderService.getInvestorProfile()

    /**
     * Only type.code reaches the service; the cast throws ClassCastException if the service
     * returns any other type.
     */
    suspend fun getInvestorProfileDocument(type: at.melnemex.mbanking.business.models.InvestorProfileDocumentType): at.melnemex.mbanking.business.models.InvestorProfileDocument =
        orderService.getInvestorProfileDocument(type.code) as at.melnemex.mbanking.business.models.InvestorProfileDocument

    suspend fun renewInvestorProfile(deviceId: String): at.melnemex.mbanking.business.models.RenewInvestorProfileTransactionResult =
        orderService.renewInvestorProfileDocument(deviceId)

    /**
     * The result is cast the same way, so a different return type fails at this line.
     */
    suspend fun fetchOrderInvoicePage(invoiceId: Int, invoiceDate: Long): at.melnemex.mbanking.business.models.InvestmentOrderInvoiceDocument =
        orderService.getInvestmentOrderInvoiceDocument(invoiceId, invoiceDate) as at.melnemex.mbanking.business.models.InvestmentOrderInvoiceDocument

    suspend fun getCostTransparencyDocument(order: at.melnemex.mbanking.business.models.InvestmentOrder): Document =
        orderService.getCostTransparencyDocument(order)

    /** Searches securities by the query text. */
    suspend fun load(query: String): at.melnemex.mbanking.business.models.SearchSecurities = orderService.searchSecurities(query)

    /** Verifies the order (without the company override) and keeps the result in verifyOrder. */
    suspend fun verifyInvestmentOrder(order: at.melnemex.mbanking.business.models.InvestmentOrder): VerifyInvestmentOrder =
        orderService.verifyInvestmentOrder(order, false).also { verifyOrder = it }

    /** Sends the verified order, signed with the given authorization device. */
    suspend fun submitOrderContinuation(deviceId: String, order: at.melnemex.mbanking.business.models.InvestmentOrder) =
        orderService.sendInvestmentOrder(deviceId, order)

    /**
     * Prepares a change of a booked order; the service sends the values by position as the
     * request's depot account number, description1, description2, trade center description, order
     * id and order date.
     */
    suspend fun prepareOrderChange(
        changeType: at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType, accountNumber: String,
        orderNumber: String, amount: String, price: String, orderId: Int, quantity: Long
    ): at.melnemex.mbanking.business.models.PreparedInvestmentOrder =
        orderService.getInvestmentOrderChange(changeType, accountNumber, orderNumber, amount, price, orderId, quantity)
            as at.melnemex.mbanking.business.models.PreparedInvestmentOrder

    /** The order book for the search criteria, fetched anew each time (not cached in orderBook). */
    suspend fun createOrderBook(
        depotAccountNumber: String?, orderStates: String?, securityIdentification: String?, securityScheme: String?,
        orderId: Int?, orderDate: Long?, dateFrom: Long?, dateTo: Long?, tradeCenterCode: String?, assetClass: String?,
        businessType: String?,
    ): OrderBook = createOrderBookCoroutine(
        this, depotAccountNumber, orderStates, securityIdentification, securityScheme, orderId, orderDate, dateFrom,
        dateTo, tradeCenterCode, assetClass, businessType,
    ) as OrderBook

    /**
     * Loads the detail document for one order book entry, identified by depot account, host
     * reference and host date.
     */
    suspend fun fetchOrderPage(
        depotAccountNumber: String, hostReference: Int, hostDate: Long
    ): Document {
        // withContext suspends the caller until the service call finishes on the IO dispatcher and
        // returns its result unchanged.
        return withContext(dispatcherProvider.IO) {
            orderService.getOrderBookDetailDocument(depotAccountNumber, hostReference, hostDate)
        }
    }

    /**
     * Resets the shared account data and the cached order book; verifyOrder, orderBookFrom and
     * state keep their values.
     */
    fun clear() {
        logger.debug("clean the repository")
        // This clears data held by the injected AccountService, so other users of that service see
        // it too.
        accountService.clearAll()
        orderBook = null
    }

    suspend fun fetchTransactions(
        transactionId: String, transactionType: TransactionType
    ): GetDefaultTransactionResultResponse {
        // Runs the lookup on the IO dispatcher; an exception from the service reaches the caller.
        return withContext(dispatcherProvider.IO) {
            orderService.getDefaultTransactionResult(transactionId, transactionType)
        }
    }

    /**
     * Prepares a new order for one security on the given account before it is verified.
     */
    suspend fun placeOrder(
        accountNumber: String, isin: String,
        securityIdScheme: PortfolioSecurityIdScheme, operation: InvestmentOrderOperation,
        type: InvestmentOrderType, securityId: String
    ): AbstractInvestmentOrder {
        return withContext(dispatcherProvider.IO) {
            // The arguments are reordered for the service: isin comes first and accountNumber
            // last, so a change to either signature must keep the positions in step.
            orderService.prepareInvestmentOrder(
                isin, securityId, securityIdScheme,
                operation, type, accountNumber
            )
        }
    }

}
