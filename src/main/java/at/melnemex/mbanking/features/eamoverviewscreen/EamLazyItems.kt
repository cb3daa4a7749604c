package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DismissDirection
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismiss
import androidx.compose.material3.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
class EamLazyItems(private val state: EamUiState, private val navigator: DestinationsNavigator, private val onDismiss: (Int) -> Boolean) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The confirmation lambda handed to the dismiss state is rebuilt only when onDismiss,
        // state or index change.
        val dismissState = rememberDismissState(confirmValueChange = remember(onDismiss, state, index) { EamListLambda(onDismiss, state, index, 0) })
        // animateItemPlacement exists only on LazyItemScope, hence with(scope). It animates rows
        // moving into new positions.
        val modifier = with(scope) { Modifier.animateItemPlacement() }
        // Only an end-to-start swipe can dismiss a row.
        SwipeToDismiss(
            state = dismissState,
            background = { DismissedContent(dismissState, 0)(this) },
            dismissContent = { EamRowContent(state, index, navigator)(this) },
            modifier = modifier,
            directions = setOf(
                DismissDirection.EndToStart
            ))
    }
}
