/*
 * Gathers order-book filter values into one data class with value equality.
 */
package at.melnemex.mbanking.business.networking.models.req

/**
 * None of the eleven nullable parameters has a default, so every caller must pass each one, even
 * if only as null.
 */
data class GetOrderBookRequest(
    var depotAccountNumber: String?,
    var status: String?,
    var securityIdentification: String?,
    var securityScheme: String?,
    var orderId: Int?,
    var orderDate: Long?,
    var dateFrom: Long?,
    var dateTo: Long?,
    var tradeCenterCode: String?,
    var assetClass: String?,
    var businessType: String?,
)
