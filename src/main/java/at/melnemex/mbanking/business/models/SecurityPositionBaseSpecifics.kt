/*
 * Carries nullable descriptive attributes of a security position, including current and previous
 * coupon dates; it is Serializable and has no defaults.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable
import java.util.Date

data class SecurityPositionBaseSpecifics(
    var economicSector: String?,
    var couponDate: Date?,
    var previousCouponDate: Date?,
    var denominationCurrency: String?,
    var issuerCountry: String?,
    var riskClass: String?
) : Serializable
