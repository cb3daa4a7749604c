/*
 * Immutable result of an order transaction that holds only a reference text.
 */
package at.melnemex.mbanking.business.models

class InvestmentOrderTransactionResult (val textReference: String)
