/*
 * Holds order-change fields that are all nullable and default to null, so callers set only the
 * ones they need.
 */
package at.melnemex.mbanking.business.networking.models.req

/**
 * This is a plain class rather than a data class, so two instances compare by identity even when
 * every field matches.
 */
class GetInvestmentOrderChangeRequest(
    var changeType: String? = null,
    var depotAccountNumber: String? = null,
    var description1: String? = null,
    var description2: String? = null,
    var tradeCenterDescription: String? = null,
    var orderId: Int? = null,
    var orderDate: Long? = null,
)
