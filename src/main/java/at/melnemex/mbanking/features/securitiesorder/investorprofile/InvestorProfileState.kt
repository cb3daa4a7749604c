/*
 * Immutable UI state for the investor profile screen, changed only through copy. loading starts
 * true, and renewResult stays null until a renewal outcome, such as cancel, sets it.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import at.melnemex.mbanking.business.models.InvestorProfile
import at.melnemex.mbanking.models.AuthorizationDevice

data class InvestorProfileState(
    val investorProfile: InvestorProfile? = null,
    val isAuthorizing: Boolean = false,
    val loading: Boolean = true,
    val renewResult: Boolean? = null,
    val progressing: Boolean = false,
    val selectedDevice: AuthorizationDevice? = null,
    val error: Throwable? = null,
    val devices: ArrayList<AuthorizationDevice>? = null
)
