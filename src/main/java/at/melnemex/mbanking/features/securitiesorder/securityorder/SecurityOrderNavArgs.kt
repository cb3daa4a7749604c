/*
 * Bundles the prepared investment order, the selected account and a reactivation flag into one
 * navigation argument.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.models.Account

data class SecurityOrderNavArgs(
    val preparedInvestmentOrder: PreparedInvestmentOrder,
    val selectedAccount: Account,
    val toReactivate: Boolean,
)
