package at.melnemex.mbanking.features.securitydetails

import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.models.Account

/**
 * The security and account come with the screen's arguments, so a fresh state is not loading.
 * isProgressing separately marks an order request in flight.
 */
data class SecuritiesDetailsState(
    val error: Throwable? = null,
    val loading: Boolean = false,
    val isProgressing: Boolean = false,

    val security: Security? = null,
    val preparedInvestmentOrder: PreparedInvestmentOrder? = null,
    val account: Account? = null
)
