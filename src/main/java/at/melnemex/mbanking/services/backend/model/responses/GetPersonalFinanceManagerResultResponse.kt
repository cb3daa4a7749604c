/*
 * Result response that adds no fields to those it inherits from AbstractResponse.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetPersonalFinanceManagerResultResponse : AbstractResponse()
