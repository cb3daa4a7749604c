/*
 * Carries one nullable usageType with no default, so callers must pass it, even as null.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class GetAuthorizationDevicesRequest(
    val usageType: String?,
)
