package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.services.aem.EShopProductsItem

/**
 * Holds exactly one required product item, and its toString matches the other args classes.
 */
data class AemItemArgs(
    val item: EShopProductsItem
) {
    // Printed under the shared navigation args name.
    override fun toString(): String = "NavArgs(item=$item)"
}
