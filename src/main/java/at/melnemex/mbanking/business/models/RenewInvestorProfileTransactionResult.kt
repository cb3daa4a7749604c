/*
 * Result of renewing an investor profile, holding only a text reference.
 */
package at.melnemex.mbanking.business.models

class RenewInvestorProfileTransactionResult(val textReference: String)
