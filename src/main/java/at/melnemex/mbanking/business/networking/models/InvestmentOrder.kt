/*
 * Mutable holder for one investment order's inputs: accounts, amounts, limits, validity window and
 * trade center, mostly kept as nullable text. It nests a CurrencyExchangeRate and an
 * InvestmentPortfolioSecurity rather than flattening them.
 */
package at.melnemex.mbanking.business.networking.models

class InvestmentOrder {
    var acceptedOwnBond: Boolean? = null
    var accountingAccountNumber: String? = null
    /**
     * A plain CurrencyExchangeRate, so two orders with equal rates still compare unequal unless
     * they share the same instance.
     */
    var accountingCurrencyExchangeRate: CurrencyExchangeRate? = null
    var amount: String? = null
    var depotAccountNumber: String? = null
    var executionType: String? = null
    var limit: String? = null
    var nominalValueCalculationPrice: String? = null
    var nominalValueInAccountingCurrency: String? = null
    var nominalValueInAccountingCurrencyCurrency: String? = null
    var nominalValueInTradingCurrency: String? = null
    var nominalValueInTradingCurrencyCurrency: String? = null
    var operation: String? = null
    var orderIssuer: String? = null
    var orderType: String? = null
    var preferredCapitalYieldsTaxCoffer: String? = null
    var priipStatusLoggingUid: String? = null
    var reduceOldCapitalYieldsTax: String? = null
    var securityPositionId: String? = null
    var stopLimit: String? = null
    var tradeCenterCode: String? = null
    var tradeCenterPriceUnit: String? = null
    /**
     * Both dates are Long values while validFromTime is text, so date and time are set separately.
     */
    var validFromDate: Long? = null
    var validFromTime: String? = null
    var validToDate: Long? = null
    var validity: String? = null
    /**
     * Non-null and false by default, unlike the nullable flags in this class.
     */
    var accountingCurrencyDifference: Boolean = false
    /**
     * Nullable yet starts as false, so it is null only if something assigns null.
     */
    var securityPositionChanged: Boolean? = false
    var investmentPortfolioSecurity: InvestmentPortfolioSecurity? = null
}
