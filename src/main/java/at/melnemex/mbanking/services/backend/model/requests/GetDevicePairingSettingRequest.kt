/*
 * Carries one required, non-null deviceId; because it is a val, it cannot change after
 * construction.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class GetDevicePairingSettingRequest(
    val deviceId: String
)
