/*
 * Draws the foreground of one swipeable row, showing the recipient at index with a click that runs
 * EamNavigationAction with the index, 1, the navigator and the list.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import at.melnemex.mbanking.features.eamoverviewscreen.EamNavigationAction
import at.melnemex.mbanking.models.OrderRecipient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun RowScope.OrderRecipientSwipeContent(recipients: List<OrderRecipient>, index: Int, navigator: DestinationsNavigator) {
    // index must lie within recipients, otherwise this throws IndexOutOfBoundsException.
    val recipient = recipients[index]
    _COROUTINE.AppUtils.OrderRecipientListRow(recipient) { EamNavigationAction(index, 1, navigator, recipients)() }
}
