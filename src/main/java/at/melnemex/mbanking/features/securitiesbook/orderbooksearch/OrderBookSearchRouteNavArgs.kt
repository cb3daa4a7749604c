/*
 * Navigation arguments for the search route: the account number and an optional query setup.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import java.io.Serializable

data class OrderBookSearchRouteNavArgs(
    val accountsNumber: String,
    val orderBookFullQuerySetup: OrderBookFullQuerySetup?
) : Serializable
