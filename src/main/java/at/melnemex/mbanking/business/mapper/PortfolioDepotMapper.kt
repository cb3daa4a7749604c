/*
 * Converts network-layer portfolio responses into business models: mapDepotInformation joins the
 * mapped portfolio details and the mapped security positions into one DepotInformation. Portfolio
 * totals and most security figures are tagged with the portfolio currency passed in.
 * Settlement-account balances instead take the balance currency of the linked account, looked up
 * one account number at a time through the account service. A settlement account that fails to
 * convert is logged and dropped, so the rest still map; mapSecurity is static and needs no
 * service.
 */
package at.melnemex.mbanking.business.mapper

import at.melnemex.mbanking.business.models.DepotInformation
import at.melnemex.mbanking.business.networking.models.PortfolioDetails
import at.melnemex.mbanking.business.networking.models.PortfolioSettlementAccount
import at.melnemex.mbanking.business.networking.models.Security
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import java.math.BigDecimal
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * mapSettlementAccounts casts this to AccountService outside its try, so any other AccountServiceMarker
 * makes that call throw.
 */
class PortfolioDepotMapper(private val accountService: AccountServiceMarker) : MapperListener {

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(PortfolioDepotMapper::class.java)

        /**
         * Maps a security position of the network model; amounts without a unit of their own are
         * taken in the portfolio currency. A missing or blank figure maps to null (to zero where
         * the model needs a value).
         */
        @JvmStatic
        fun mapSecurity(currency: String, security: Security): at.melnemex.mbanking.business.models.Security {
            // Treats null and blank text alike: "" or "  " gives null, while "12.5" with "EUR"
            // gives Amount("12.5", "EUR").
            fun amount(value: String?, code: String?): Amount? =
                value?.takeIf { it.isNotBlank() }?.let { Amount(it, code) }
            fun rate(rate: at.melnemex.mbanking.business.networking.models.ExchangeRate?) =
                rate?.let { at.melnemex.mbanking.business.models.ExchangeRate(it.date, it.fromCurrency, it.toCurrency, it.value?.toDoubleOrNull()) }
            return at.melnemex.mbanking.business.models.Security(
                securityId = security.securityId,
                description1 = security.description1,
                description2 = security.description2,
                isin = security.isin,
                amount = amount(security.amount, security.unit) ?: Amount(BigDecimal.ZERO, security.unit),
                unitIsCurrency = security.unitIsCurrency,
                priceCurrent = amount(security.priceCurrent, security.priceUnit),
                priceUnit = security.priceUnit,
                priceDate = security.priceDate,
                priceBought = amount(security.priceBought, security.priceBoughtUnit),
                priceBoughtUnit = security.priceBoughtUnit,
                tradeCenter = security.tradeCenter,
                type = security.type,
                priceChangeInPortfolioCurrency = amount(security.priceChangeInPortfolioCurrency, currency),
                intradayPriceChange = security.intradayPriceChange?.toDoubleOrNull(),
                marketValue = amount(security.marketValue, currency),
                marketValueInPortfolioCurrency = amount(security.marketValueInPortfolioCurrency, currency) ?: Amount(BigDecimal.ZERO, currency),
                marketValueChangePercent = security.marketValueChangePercent.toDoubleOrNull(),
                marketValueChangeInPortfolioCurrency = amount(security.marketValueChangeInPortfolioCurrency, currency),
                purchaseMarketValue = amount(security.purchaseMarketValue, currency),
                purchaseMarketValueInPortfolioCurrency = amount(security.purchaseMarketValueInPortfolioCurrency, currency),
                purchaseExchangeRate = rate(security.purchaseExchangeRate),
                exchangeRate = rate(security.exchangeRate),
                buyingFlag = security.buyingFlag,
                sellingFlag = security.sellingFlag,
                details = security.details,
                baseSpecifics = security.baseSpecifics?.let {
                    // Coupon dates are wrapped in java.util.Date only when present, and null stays
                    // null.
                    at.melnemex.mbanking.business.models.SecurityPositionBaseSpecifics(
                        it.economicSector,
                        it.couponDate?.let { date -> java.util.Date(date) },
                        it.previousCouponDate?.let { date -> java.util.Date(date) },
                        it.denominationCurrency,
                        it.issuerCountry,
                        it.riskClass
                    )
                }
            )
        }
    }

    /**
     * Details are mapped first and may suspend while accounts are fetched. A null security list
     * becomes an empty list, and a null pd still yields a PortfolioDetails object.
     */
    suspend fun mapDepotInformation(
        currency: String,
        pd: PortfolioDetails?,
        securities: List<Security>?
    ): DepotInformation {
        val di = DepotInformation()
        di.portfolioDetails = mapPortfolioDetails(pd, currency)
        di.securities = securities?.map { mapSecurity(currency, it) } ?: emptyList()
        return di
    }

    /**
     * With pd null, every field is null and the settlement list is empty. Both sums are tagged
     * with portfolioCurrency, whatever currency the network model meant.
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

    /**
     * Returns null only when the input list is null. Otherwise the result can be shorter than the
     * input, because entries that fail to convert are skipped. Accounts are fetched one after
     * another, in list order.
     */
    suspend fun mapSettlementAccounts(
        portfolioCurrency: String,
        settlementAccounts: List<PortfolioSettlementAccount>?
    ): List<at.melnemex.mbanking.business.models.PortfolioSettlementAccount>? {
        settlementAccounts ?: return null

        return settlementAccounts.mapNotNull { settlementAccount ->
            // accounts without a number are mapped without looking up their balance currency
            val account = settlementAccount.accountNumber?.let { (accountService as AccountService).fetchAccount(it) }
            // If no account is found or it has no balance, the currency stays null and the two
            // account-side Amounts are built without a code.
            val accountBalanceCurrency = account?.balance?.currencyCode
            // Only the construction is guarded. An exception from fetchAccount is not caught here
            // and ends the whole mapping. By contrast, an exchangeRateToPortfolioCurrency of "abc"
            // makes BigDecimal throw NumberFormatException, which is caught below.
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
                LOGGER.warn("Could not map portfolio settlement account", exc)
                // Returning null makes mapNotNull leave this entry out.
                null
            }
        }
    }
}
