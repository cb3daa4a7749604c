package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.services.aem.EShopProductsItem

/**
 * The item is non-null because argsFrom throws before building this if it is missing.
 */
data class AemItemDetailsArgs(
    val eShopProductsItem: EShopProductsItem,
) {
    // Printed under the shared navigation args name.
    override fun toString(): String = "NavArgs(eShopProductsItem=$eShopProductsItem)"
}
