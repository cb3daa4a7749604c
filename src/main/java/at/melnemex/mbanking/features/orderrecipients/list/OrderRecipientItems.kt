/*
 * Renders one recipient row of a lazy list as a swipe-to-dismiss box. The swipe state asks a
 * confirm callback whether to accept a swipe, the background content draws while the row is
 * dragged, and the foreground is the tappable recipient row. Only end-to-start swipes are enabled.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.eamoverviewscreen.EamListLambda
import at.melnemex.mbanking.features.eamoverviewscreen.SwipeDismissContent
import at.melnemex.mbanking.models.OrderRecipient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.OrderRecipientItems(onDismiss: (SwipeToDismissBoxValue) -> Boolean, recipients: List<OrderRecipient>, navigator: DestinationsNavigator, index: Int) {
    // The confirm callback comes from EamListLambda, built with onDismiss, the list, the index and
    // 1. Its untyped result is cast to Boolean, which the swipe state needs in order to accept or
    // reject a settle value.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = EamListLambda(onDismiss, recipients, index, 1).let { confirm -> { value: SwipeToDismissBoxValue -> confirm(value) as Boolean } })
    // animateItemPlacement animates this row's move when items above it are removed or reordered.
    SwipeToDismissBox(dismissState, modifier = Modifier.animateItemPlacement(),
        backgroundContent = { with(SwipeDismissContent(dismissState, 1)) { invoke() } },
        enableDismissFromStartToEnd = false,
        content = { OrderRecipientSwipeContent(recipients, index, navigator) })
}
