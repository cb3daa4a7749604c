package at.melnemex.mbanking.features.orderrecipients.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DismissDirection
import androidx.compose.material3.DismissValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismiss
import androidx.compose.material3.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.eamoverviewscreen.EamListLambda
import at.melnemex.mbanking.features.eamoverviewscreen.SwipeDismissContent
import at.melnemex.mbanking.models.OrderRecipient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.OrderRecipientItems(onDismiss: (DismissValue) -> Boolean, recipients: List<OrderRecipient>, navigator: DestinationsNavigator, index: Int) {
    // Swipe confirmation goes through onDismiss, using the recipients and index this item was
    // composed with.
    val dismissState = rememberDismissState(confirmValueChange = EamListLambda(onDismiss, recipients, index))
    // Only end-to-start swipes are allowed. animateItemPlacement animates row movement when the
    // list changes.
    SwipeToDismiss(dismissState, modifier = Modifier.animateItemPlacement(),
        background = { SwipeDismissContent(dismissState) },
        directions = setOf(DismissDirection.EndToStart),
        dismissContent = { OrderRecipientSwipeContent(recipients, index, navigator) })
}
