/*
 * Eservice request type that declares no fields of its own.
 */
package at.melnemex.mbanking.services.backend.model.requests

@SuppressWarnings("unused")
class UpdateBlockCreditCardRequest : AbstractEServiceRequest()
