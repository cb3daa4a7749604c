/*
 * Immutable snapshot the overview renders; it starts loading, with no products.
 */
package at.melnemex.mbanking.features.aem.aemoverview

import at.melnemex.mbanking.services.aem.EShopProductsItem

data class AEMOverviewState(
    val loading: Boolean = true,
    val navigateBack: Boolean = false,
    val products: List<EShopProductsItem>? = null
)
