/*
 * Serializable description of a security: identification and scheme, descriptive texts and units.
 * All are nullable and start null.
 */
package at.melnemex.mbanking.business.networking.models

class InvestmentPortfolioSecurity : java.io.Serializable {
    /**
     * Security Description 1
     */
    var description1: String? = null
    /**
     * Security Description 2 (optional)
     */
    var description2: String? = null

    var purchaseUnit: String? = null
    /**
     * This is paired with securityScheme. Both start null, so neither is set until assigned.
     */
    var securityIdentification: String? = null
    var securityScheme: String? = null

    var shortDescription: String? = null
    var subType: String? = null
    var unit: String? = null

}
