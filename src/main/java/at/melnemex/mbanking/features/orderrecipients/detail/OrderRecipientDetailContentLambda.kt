/*
 * Draws the body of the recipient detail form inside a column: an initials avatar, the name field,
 * an optional switch between IBAN/BIC and account number/bank code entry, the fields for the
 * chosen mode, and save and delete buttons. It keeps no state of its own. Every value and error
 * text is read from the UI state it was built with, and every edit or click becomes an action
 * passed to the callback. To show changed values, the caller must build a new instance from the
 * new state. Because it is an operator extension on ColumnScope, it can only be invoked inside a
 * Column's content.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.ContactInitialAvatar
import at.melnemex.mbanking.ui.component.SegmentedControl
import at.melnemex.mbanking.ui.component.SegmentedControlColors
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.textfields.TextFieldCustom
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Both properties are fixed at construction, and the callback is the only way input leaves this
 * class.
 */
class OrderRecipientDetailContentLambda(
   val uiState: OrderRecipientDetailViewUiState,
   val onValueChange: (OrderRecipientDetailViewUiAction) -> Unit
) {

   @Composable
   operator fun ColumnScope.invoke() {
      val extendedTheme = getExtendedTheme(MaterialTheme)

      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.Center,
         verticalAlignment = Alignment.Top
      ) {
         ContactInitialAvatar(
            Modifier.padding(extendedTheme.spacing().medium),
            uiState.contactAvatarInitial,
            extendedTheme.avatarBackground(),
            100.dp
         )
      }

      // The error flag comes from the message: an empty string means no error, and any non-empty
      // text both marks the field and is shown below it. Every field below follows the same rule.
      TextFieldCustom(
         value = uiState.recipientNameInput,
         label = stringResource(R.string.orderrecipient_hint_recipientname),
         isError = uiState.recipientNameInputError.isNotEmpty(), errorText = uiState.recipientNameInputError,
         onValueChange = { onValueChange(RecipientNameChanged(it)) }
      )

      // Hiding the switch does not change the mode; the fields drawn still follow
      // selectedToggleButtonIndex, so the state alone picks the mode.
      if (uiState.ibanAccountNumberToggleAvailable) {
         // Segment 0 sends RecipientTypeOne and any other index sends RecipientTypeTwo; with two
         // items, that other index is segment 1.
         SegmentedControl(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(
               stringResource(R.string.orderrecipient_radio_ibanbic),
               stringResource(R.string.orderrecipient_radio_accountnrbankcode),
            ),
            selectedIndex = uiState.selectedToggleButtonIndex, enabled = true, elevation = 0f, maxItems = 2,
            colors = SegmentedControlColors(
               checkedTextColor = extendedTheme.checkedText(),
               uncheckedTextColor = extendedTheme.uncheckedText(),
               checkedBorderColor = extendedTheme.checkedBorder(),
               uncheckedBorderColor = extendedTheme.uncheckedBorder(),
               checkedToggleColor = extendedTheme.checkedToggle(),
               uncheckedToggleColor = extendedTheme.uncheckedToggle()
            ),
            onItemSelection = {
               onValueChange(if (it == 0) RecipientTypeOne else RecipientTypeTwo)
            }
         )
      }

      // Only indices 0 and 1 draw input fields. Any other index leaves just the avatar, the name
      // field and the buttons.
      when (uiState.selectedToggleButtonIndex) {
         0 -> {
            // The keyboard only suggests capitals; the typed text is passed on unchanged in
            // IbanChanged.
            TextFieldCustom(
               value = uiState.recipientIbanInput,
               keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
               label = stringResource(R.string.orderrecipient_hint_recipientIban),
               isError = uiState.recipientIbanInputError.isNotEmpty(), errorText = uiState.recipientIbanInputError,
               onValueChange = { onValueChange(IbanChanged(it)) }
            )

         }

         // Account mode shows three fields, account number, prefix and bank code, and each sends
         // its own change action.
         1 -> {
            TextFieldCustom(
               value = uiState.recipientAccountNumberInput,
               label = stringResource(R.string.orderrecipient_hint_recipientaccountnumber),
               isError = uiState.recipientAccountNumberInputError.isNotEmpty(), errorText = uiState.recipientAccountNumberInputError,
               onValueChange = {
                  onValueChange(
                     AccountNumberChanged(
                        it
                     )
                  )
               }
            )

            TextFieldCustom(
               value = uiState.recipientAccountPrefixInput,
               label = stringResource(R.string.orderrecipient_hint_accountprefix),
               isError = uiState.recipientAccountPrefixError.isNotEmpty(), errorText = uiState.recipientAccountPrefixError,
               onValueChange = { onValueChange(AccountPrefixChanged(it)) }
            )

            TextFieldCustom(
               value = uiState.recipientBankCodeInput,
               label = stringResource(R.string.orderrecipient_hint_bankcode),
               isError = uiState.recipientBankCodeError.isNotEmpty(), errorText = uiState.recipientBankCodeError,
               onValueChange = {
                  onValueChange(
                     BankCodeChanged(
                        it
                     )
                  )
               }
            )

         }
      }

      // Save and delete only send actions; any checking or deleting happens in whatever handles
      // the callback.
      PrimaryButton(
         label = stringResource(R.string.orderrecipient_detail_button_save),
         modifier = Modifier.padding(top = extendedTheme.spacing().medium)
      ) { onValueChange(SaveRequested) }

      SecondaryButton(
         label = stringResource(R.string.orderrecipient_detail_button_delete)
      ) { onValueChange(OnDeleteButtonClicked.INSTANCE) }
   }
}
