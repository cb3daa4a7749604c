/*
 * Carries a single portalId, which is required and cannot be null.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class ChangeSubPortalRequest(
    var portalId: String,
)
