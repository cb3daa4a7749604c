/*
 * Payee verification response that wraps one non-null VopResult alongside the AbstractResponse
 * fields.
 */
package at.melnemex.mbanking.services.backend.model.responses

data class VerificationOfPayeeResponse(
    val vopResult: VopResult
) : AbstractResponse()
