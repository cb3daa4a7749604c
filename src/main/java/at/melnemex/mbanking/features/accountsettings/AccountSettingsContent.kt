/*
 * Lays out the account settings form as a vertical series of sections: the chosen account card, a
 * description field, a main-account label with a checkbox, and a save button. Every value shown is
 * read from the AccountSettingsUiState passed in. Each user edit is wrapped in an
 * AccountSettingsUiAction and sent through onInputChanged, and nothing is changed here. The form
 * therefore shows an edit only once its owner supplies a new uiState. Focus is driven by the
 * FocusRequester and FocusManager the caller supplies.
 */
package at.melnemex.mbanking.features.accountsettings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource

import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.sharedscreens.AccountCard
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.component.PrimaryCheckbox
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.textfields.TextFieldCustom
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Keeps no state of its own; the callbacks and focus objects pass straight through to the child
 * components.
 */
class AccountSettingsContent(
    private val uiState: AccountSettingsUiState,
    private val onAccountClick: () -> Unit,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val onInputChanged: (AccountSettingsUiAction) -> Unit
) {
    /**
     * Declared on ColumnScope, so it must be called inside a Column, and the sections stack in the
     * order they are called.
     */
    @Composable
    fun ColumnScope.Content() {

        // Each header drops its separator line when the extended theme uses the alternative style,
        // and the headers below repeat this check.
        HeaderSeparator18SP(
            title = stringResource(id = R.string.account_configuration_account_selection_header),
            separator = !MaterialTheme.getExtendedTheme().useAlternativeStyle()
        )

        // With no selected account the card is skipped, so the description header follows the
        // first header directly.
        uiState.selectedAccount?.let { account ->
            val showAccountNumber = !MaterialTheme.getExtendedTheme().useAlternativeStyle()
            // An account without a display type is shown as ACCOUNT.
            val displayType = account.displayType ?: Account.DisplayType.ACCOUNT
            val swapAvailableAmountAndBalance = account.swapAvailableAmountAndBalance
            // The card is clickable only while the account list is non-empty.
            // SaveSettingsCoroutine empties that list while saving, so the card stays disabled
            // until the reload fills it again.
            AccountCard(
                options = AccountCardOptions(
                    categoryColor = account.categoryColor,
                    description1 = account.accountOwner,
                    amountAvailable = account.amountAvailable,
                    balance = account.balance,
                    description2 = account.formattedAccountNumberDisplay(),
                    headerName = account.accountName,
                    categoryIcon = account.category,
                    showIcon = showAccountNumber,
                    showAmountAvailable = true,
                    showRightArrow = true,
                    onSelect = onAccountClick,
                    enabled = uiState.accounts.isNotEmpty(),
                    accountDisplayType = displayType,
                    swapAvailableAmountAndBalance = swapAvailableAmountAndBalance
                ),
            )
        }

        HeaderSeparator18SP(
            title = stringResource(id = R.string.account_configuration_account_description_header),
            separator = !MaterialTheme.getExtendedTheme().useAlternativeStyle()
        )

        // Attaching the requester here lets the caller move focus into the description field.
        val modifier =
            Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)

        // Each remember is keyed on what its lambda captures, so one instance is reused across
        // recompositions. Pressing Done uses variant 0, which only clears focus and skips the
        // default Done action.
        TextFieldCustom(
            value = uiState.accountDescription,
            label = stringResource(R.string.account_configuration_account_description_hint),
            onValueChange = remember(onInputChanged) {
                { inputValue: String -> onInputChanged(DescriptionChanged(inputValue)) }
            },
            modifier = modifier,
            keyboardActions = KeyboardActions(
                onDone = remember(focusManager) { ClearFocusAction(focusManager, 0) }
            )
        )

        HeaderSeparator18SP(
            title = stringResource(id = R.string.account_configuration_leading_account_header),
            separator = !MaterialTheme.getExtendedTheme().useAlternativeStyle()
        )

        Text(text = uiState.mainAccountLabel, color = MaterialTheme.getExtendedTheme().textColor())

        PrimaryCheckbox(
            text = stringResource(id = R.string.account_configuration_leading_account_checkbox),
            onCheckedChange = remember(onInputChanged) {
                { checked: Boolean -> onInputChanged(AccountSettingsFlagAction(checked)) }
            },
            checked = uiState.isMainAccount,
            enabled = uiState.accountCheckboxEnabled
        )

        // This lambda is also keyed on uiState, so it is rebuilt on every state change. Without
        // that key it would keep an old uiState and save a stale description.
        PrimaryButton(
            label = stringResource(R.string.account_configuration_save_button),
            enabled = uiState.isSaveButtonEnabled,
            onClick = remember(
                onInputChanged,
                uiState
            ) { { onInputChanged(AccountSettingsTextAction(uiState.accountDescription)) } }
        )
    }
}
