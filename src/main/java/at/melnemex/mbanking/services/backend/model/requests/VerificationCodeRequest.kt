package at.melnemex.mbanking.services.backend.model.requests

/**
 * Represents the parameters for a verification code confirmation.
 */
data class VerificationCodeRequest(
    val code: String? = null,
    val type: String? = null
)
