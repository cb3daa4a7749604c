/*
 * Describes one e-shop product. The id, body, link and eshopEnabled values must be given, headline
 * is nullable and imageUrl defaults to null. The address, AT-address, mail, mobile-number and
 * of-age flags all default to false.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetEShopProductsItemResponse (
        var id: Long,
        var headline: String?,
        var imageUrl: String? = null,
        var body: String,
        var link: String,
        var addressExists: Boolean = false,
        var addressFromAT: Boolean = false,
        var mailExists: Boolean = false,
        var mobilephonenumberExists: Boolean = false,
        var ofAge: Boolean = false,
        var eshopEnabled: Boolean
                               )
