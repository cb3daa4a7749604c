/*
 * Groups the order book search criteria for the search result screen; every field is nullable, and
 * Serializable lets the whole object travel as one navigation argument.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import java.io.Serializable

data class OrderBookSearchResultOverviewRouteNavArgs(
    val depotAccountNumber: String?,
    val status: String?,
    val securityIdentification: String?,
    val securityScheme: String?,
    val orderId: Int?,
    val orderDate: Long?,
    val dateFrom: Long?,
    val dateTo: Long?,
    val tradeCenterCode: String?,
    val assetClass: String?,
    val businessType: String?
) : Serializable
