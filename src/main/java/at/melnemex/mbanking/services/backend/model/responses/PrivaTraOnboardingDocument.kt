/*
 * Holds the nullable type and name of an onboarding document, both mutable.
 */
package at.melnemex.mbanking.services.backend.model.responses

data class PrivaTraOnboardingDocument (
    var type: String?,
    var name: String?
)
