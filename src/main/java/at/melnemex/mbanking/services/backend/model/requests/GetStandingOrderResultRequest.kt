/*
 * Reuses AbstractGetTransactionResultRequest unchanged and adds no fields of its own.
 */
package at.melnemex.mbanking.services.backend.model.requests

class GetStandingOrderResultRequest : AbstractGetTransactionResultRequest()
