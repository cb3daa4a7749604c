package at.melnemex.mbanking.services.aem

import java.io.Serializable

/**
 * Object to hold the EShop Product Item data
 */
data class EShopProductsItem(
        var eshopProductId: Long = 0,
        var headline: String? = null,
        var imageUrl: String? = null,
        var body: String? = null,
        var link: String? = null,
        var addressExists: Boolean = false,
        var addressFromAT: Boolean = false,
        var mailExists: Boolean = false,
        var mobilephonenumberExists: Boolean = false,
        var ofAge: Boolean = false,
        var eshopEnabled: Boolean = false) : Serializable
