/*
 * Names a transaction result type that declares nothing beyond AbstractTransactionResult.
 */
package at.melnemex.mbanking.models

class GetPersonalFinanceManagerTransactionResult : AbstractTransactionResult
