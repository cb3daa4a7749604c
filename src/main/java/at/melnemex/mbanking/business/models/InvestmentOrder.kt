/*
 * Holds the mutable, serializable state of one securities order: security and operation, amounts
 * and limits as strings, validity dates as Long values, tax choices and currency conversion
 * results. Every property has a default, so an order can start empty and be filled in step by
 * step.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Amount
import java.io.Serializable

/**
 * Equality, hashCode and copy use these constructor properties; since all are var, changing one
 * after storing an instance in a hashed set or map changes its hash. Serialization fails at
 * runtime if any non-null property value is not serializable.
 */
data class InvestmentOrder(
    var investmentPortfolioSecurity: InvestmentPortfolioSecurity? = null,

    var operation: InvestmentOrderOperation? = null,

    var amount: String? = null,

    var depotAccountNumber: String? = null,

    var accountingAccountNumber: String? = null,

    var securityPositionId: String? = null,

    var securityPositionChanged: Boolean = false,

    var orderType: InvestmentOrderType? = null,

    /* Fields for execution type */
    var executionType: InvestmentOrderExecutionType? = null,

    /* Validity fields */
    var validity: InvestmentOrderValidity? = null,
    var tradeCenterCode: String? = null,
    var tradeCenterPriceUnit: String? = null,

    /* Fields for limit inventory order */
    var limit: String? = null,

    /* Fields for stop order */
    var stopLimit: String? = null,

    /* Fields for validity orders */
    var validFromDate: Long? = null,
    var validFromTime: String? = null,
    var validToDate: Long? = null,

    /* Capital yield tax fields */
    var reduceOldCapitalYieldsTax: ReduceOldCapitalYieldsTax? = null,
    var preferredCapitalYieldsTaxCoffer: PreferredCapitalYieldsTaxCoffer? = null,

    var nominalValueInTradingCurrency: Amount? = null,

    var nominalValueCalculationPrice: String? = null,

    var nominalValueInAccountingCurrency: Amount? = null,

    var accountingCurrencyExchangeRate: CurrencyExchangeRate? = null,

    /* Contains current accounting currency status */
    var accountingCurrencyDifference: Boolean = false,

    /* Priip status logging data */
    var priipStatusLoggingUid: String? = null,

    var orderIssuer: String? = null,
    var acceptedOwnBond: Boolean = false,
) : Serializable {
    /**
     * The companion has no members, but declaring it lets InvestmentOrder.Companion be referenced
     * and given extension functions.
     */
    companion object
}
