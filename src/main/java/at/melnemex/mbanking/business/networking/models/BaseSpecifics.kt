/*
 * Holds nullable security attributes, every one defaulting to null; the two dates are Long values.
 */
package at.melnemex.mbanking.business.networking.models

data class BaseSpecifics(
    var couponDate: Long? = null,
    var denominationCurrency: String? = null,
    var economicSector: String? = null,
    var issuerCountry: String? = null,
    var previousCouponDate: Long? = null,
    var riskClass: String? = null
)
