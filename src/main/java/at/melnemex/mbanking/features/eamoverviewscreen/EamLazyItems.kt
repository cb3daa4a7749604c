/*
 * Renders one entry of the overview list as a swipe-to-dismiss row, building the swipe state, the
 * background and the row content for the given index. The invoke method is called from a lazy list
 * item and receives that item's scope.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
class EamLazyItems(private val state: EamUiState, private val navigator: DestinationsNavigator, private val onDismiss: (EamOverviewPlaceholder) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The confirm callback is remembered under onDismiss, state and index, so it is rebuilt
        // only when one of these changes. The EamListLambda result is cast to Boolean, so any
        // other result throws ClassCastException.
        val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = remember(onDismiss, state, index) { val confirm = EamListLambda(onDismiss, state, index, 0); { value: SwipeToDismissBoxValue -> confirm(value) as Boolean } })
        // animateItemPlacement is only reachable inside LazyItemScope, so the item's scope is
        // entered with with(scope).
        val modifier = with(scope) { Modifier.animateItemPlacement() }
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { with(SwipeDismissContent(dismissState, 0)) { invoke() } },
            content = { EamRowContent(state, index, navigator)(this) },
            modifier = modifier,
            enableDismissFromStartToEnd = false)
    }
}
