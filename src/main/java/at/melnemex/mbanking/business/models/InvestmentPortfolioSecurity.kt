/*
 * Mutable, Serializable holder of one security's identifier, its scheme, description texts,
 * subtype and unit fields, each nullable and null by default.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

class InvestmentPortfolioSecurity : Serializable {
    var securityScheme: PortfolioSecurityIdScheme? = null
    var securityIdentification: String? = null
    var shortDescription:String? = null
    var description1:String? = null
    var description2:String? = null
    var subType:String? = null
    var unit:String? = null
    var purchaseUnit:String? = null

    companion object
}
