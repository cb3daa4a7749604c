/*
 * Shows snackbars that cross-fade with scaling. `SnackbarHost` reads the current data from a
 * `MutableStateHolder`, restarts an accessibility watch coroutine whenever that data changes, and
 * hands the data to `FadeInFadeOutWithScale`. That function keeps a remembered list of items keyed
 * by snackbar data, so an earlier snackbar can still be drawn while a newer one appears.
 * `MySnackbarHost` wraps each item in a full-width Material `Snackbar`.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.unit.dp

@Composable
fun FadeInFadeOutWithScale(
    data: BaseSnackbarData?,
    modifier: Modifier,
    content: @Composable (BaseSnackbarData) -> Unit,
) {
    val state = remember { DropDownItemState() }
    // The rebuild runs only when the data differs by equality from the value last stored, not on
    // every recomposition.
    if (data != state.value) {
        state.value = data
        // Rebuild the items from the keys already shown plus the new one
        val newItemsData = state.items.map { it.key }.toMutableList()
        // Keys must stay unique because they are used with `key()`. For example, with A shown and
        // B arriving, the list becomes [A, B]; when B arrives again, it is unchanged.
        if (!newItemsData.contains(data)) {
            newItemsData.add(data)
        }
        state.items.clear()
        // A null entry gets no item, but the copy passed to each item still contains it. Example:
        // [A, B] followed by null gives [A, B, null], which yields items A and B.
        newItemsData.filterNotNull().forEach { itemData ->
            state.items.add(
                createDropDownItem(itemData, data, newItemsData, state),
            )
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The scope of this Box is stored in the shared state on every composition, so it matches
        // the latest pass.
        state.scope = currentRecomposeScope
        state.items.forEach { item ->
            key(item.key) {
                item.transition {
                    // The `!!` holds because items are built only from non-null keys.
                    content(item.key!!)
                }
            }
        }
    }
}

@Composable
fun MySnackbarHost(
    snackbarHostState: MutableStateHolder,
    content: @Composable (BaseSnackbarData) -> Unit,
) {
    SnackbarHost(
        hostState = snackbarHostState,
        content = { snackbarData ->
            Snackbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp)
                    .wrapContentHeight(),
                content = { content(snackbarData) },
            )
        },
    )
}

@Composable
fun SnackbarHost(
    hostState: MutableStateHolder,
    modifier: Modifier = Modifier,
    content: @Composable (BaseSnackbarData) -> Unit,
) {
    // The held value is cast to `BaseSnackbarData?`; any other non-null type throws
    // `ClassCastException`.
    val currentSnackbarData = hostState.state.value as BaseSnackbarData?
    val accessibilityManager = LocalAccessibilityManager.current
    // Each change of data cancels the previous watch coroutine and starts a new one for the new
    // data.
    LaunchedEffect(currentSnackbarData) {
        AccessibilityWatchCoroutine(currentSnackbarData, accessibilityManager).run()
    }
    FadeInFadeOutWithScale(
        data = currentSnackbarData,
        modifier = modifier,
        content = content,
    )
}

/** The item of [itemData]: its fade-in, fade-out and scale while [data] is the shown one. */
private fun createDropDownItem(
    itemData: BaseSnackbarData,
    data: BaseSnackbarData?,
    newItemsData: List<BaseSnackbarData?>,
    state: DropDownItemState,
): FadeInFadeOutAnimationItem {
    // Each item gets its own copy of the key list as it was at the time of this rebuild.
    val content = FadeInFadeOutWithScaleContent(itemData, data, ArrayList(newItemsData), state)
    return FadeInFadeOutAnimationItem(itemData) { children -> content(children) }
}
