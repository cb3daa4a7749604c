/*
 * Closed set of three singleton usage types, so a when over them needs no else branch.
 */
package at.melnemex.mbanking.models

sealed class AuthorizationDevicesUsageType {

    data object ScaLogin : AuthorizationDevicesUsageType()

    data object Signing : AuthorizationDevicesUsageType()

    data object Management : AuthorizationDevicesUsageType()
}
