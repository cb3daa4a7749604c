/*
 * Subclass of AbstractTransactionResponse that declares no fields or members of its own.
 */
package at.melnemex.mbanking.services.backend.model.responses

class DirectDebitReturnResponse : AbstractTransactionResponse() {}
