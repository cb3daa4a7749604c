package at.melnemex.mbanking.business.mapper

import at.melnemex.mbanking.business.models.DepotInformation
import at.melnemex.mbanking.business.networking.models.PortfolioDetails
import at.melnemex.mbanking.business.networking.models.PortfolioSettlementAccount
import at.melnemex.mbanking.business.networking.models.Security
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.services.account.AccountItemSlot
import at.melnemex.mbanking.services.account.AccountService
import java.math.BigDecimal
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * mapSettlementAccounts casts this to AccountService outside its try, so any other AccountItemSlot
 * makes that call throw.
 */
class PortfolioDepotMapper(private val accountService: AccountItemSlot) : MapperListener {

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(PortfolioDepotMapper::class.java)
    }

    suspend fun mapDepotInformation(
        currency: String,
        pd: PortfolioDetails?,
        securities: List<Security>?
    ): DepotInformation {
        val di = DepotInformation()
        di.portfolioDetails = mapPortfolioDetails(pd, currency)
        // A null securities list becomes an empty list, so securities is never null here.
        di.securities = securities?.map { kotlin.math.a_2.O(currency, it) } ?: emptyList()
        return di
    }

    /**
     * Every field of a null pd maps to null and the settlement accounts to an empty list, so a
     * details object is always returned.
     */
    suspend fun mapPortfolioDetails(pd: PortfolioDetails?, portfolioCurrency: String): at.melnemex.mbanking.business.models.PortfolioDetails {
        val settlementAccounts = mapSettlementAccounts(portfolioCurrency, pd?.settlementAccounts)
        return at.melnemex.mbanking.business.models.PortfolioDetails(
            pd?.marketValueSum?.let { Amount(it, portfolioCurrency) },
            pd?.amountAvailableSum?.let { Amount(it, portfolioCurrency) },
            pd?.additionalInformation,
            settlementAccounts ?: emptyList(),
            pd?.totalProfitInPercent
        )
    }

    suspend fun mapSettlementAccounts(
        portfolioCurrency: String,
        settlementAccounts: List<PortfolioSettlementAccount>?
    ): List<at.melnemex.mbanking.business.models.PortfolioSettlementAccount>? {
        // A null list returns null rather than an empty list; mapPortfolioDetails turns it into an
        // empty list.
        settlementAccounts ?: return null

        return settlementAccounts.mapNotNull { settlementAccount ->
            // accounts without a number are mapped without looking up their balance currency
            val account = settlementAccount.accountNumber?.let { (accountService as AccountService).fetchAccount(it) }
            // Null when there is no account number or no fetched balance, so the first two amounts
            // then carry no currency.
            val accountBalanceCurrency = account?.balance?.currencyCode
            // Any exception while building the entry, such as an unparsable exchange rate, skips
            // that entry; failures of fetchAccount above escape.
            try {
                at.melnemex.mbanking.business.models.PortfolioSettlementAccount(
                    settlementAccount.accountNumber,
                    Amount(settlementAccount.amountAvailable, accountBalanceCurrency),
                    Amount(settlementAccount.balance, accountBalanceCurrency),
                    Amount(settlementAccount.balanceInPortfolioCurrency, portfolioCurrency),
                    Amount(settlementAccount.amountAvailableInPortfolioCurrency, portfolioCurrency),
                    BigDecimal(settlementAccount.exchangeRateToPortfolioCurrency)
                )
            } catch (exc: Exception) {
                // mapNotNull drops these entries, so the result can be shorter than the input.
                null
            }
        }
    }
}
