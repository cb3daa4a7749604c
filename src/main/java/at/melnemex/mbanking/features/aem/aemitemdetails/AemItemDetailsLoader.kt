package at.melnemex.mbanking.features.aem.aemitemdetails

import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.states.AppBarState

/**
 * Puts the app bar state for the given item into [state].
 */
class AemItemDetailsLoader(
    private val state: MutableState<AppBarState>,
    private val accountService: EShopProductsItem
) {
    /**
     * Title is a lambda, so formattedTitle is read when the app bar draws it.
     */
    suspend operator fun invoke() {
        state.value = AppBarState(title = { accountService.headline.orEmpty() })
    }
}
