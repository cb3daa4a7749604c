/*
 * SecurityOrderEvent whose only payload is an Account.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.models.Account

data class UpdateAccountAccounting(val value: Account) : SecurityOrderEvent()
