/*
 * Transaction result type with no fields of its own.
 */
package at.melnemex.mbanking.models

class StandingOrderTransactionResult : AbstractTransactionResult
