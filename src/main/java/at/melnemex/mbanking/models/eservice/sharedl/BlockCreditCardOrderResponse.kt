/*
 * Credit-card block order response with only the inherited base fields.
 */
package at.melnemex.mbanking.models.eservice.sharedl

class BlockCreditCardOrderResponse : AbstractEServiceOrderResponse()
