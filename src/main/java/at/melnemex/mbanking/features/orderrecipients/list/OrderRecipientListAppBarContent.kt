/*
 * Supplies the recipient list's app bar action: one icon button that sends ConfirmRecipientAction
 * to the view model, plus a factory that wraps it in the lambda shape the app bar state takes.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import at.melnemex.mbanking.features.main.composedContent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.features.currencyconverter.ScreenContentComposable

@Composable
fun RowScope.OrderRecipientListAppBarContent(viewModel: OrderRecipientsViewModel, iconColor: Color) {
    // The color's packed value is converted to Long and passed with 2 to ScreenContentComposable;
    // composedContent turns the result into the button's content.
    IconButton(onClick = { viewModel.onAction(ConfirmRecipientAction) },
      content = composedContent(ScreenContentComposable(iconColor.value.toLong(), 2)))
}

/** The app bar actions in the form AppBarState takes, for the list screen's compiled form in Java. */
fun orderRecipientListAppBarActions(viewModel: OrderRecipientsViewModel): @Composable RowScope.(Color) -> Unit =
    { iconColor -> OrderRecipientListAppBarContent(viewModel, iconColor) }
