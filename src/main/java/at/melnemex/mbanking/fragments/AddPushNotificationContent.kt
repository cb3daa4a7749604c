/*
 * Renders a vertically scrolling list of notification types the user can pick on the add-alert
 * screen, with one row for each type that the current UI state switches on. Calling the instance
 * as a composable reads alertState on every composition, so a change to its flags recomposes the
 * column and adds or drops rows. Each row sends its click to AddPushAlertAction, built with the
 * fragment and a fixed index that differs per row.
 */
package at.melnemex.mbanking.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.textfields.TitleDetailItem
import at.melnemex.mbanking.viewmodel.AddPushNotificationUiState

class AddPushNotificationContent(
        val alertState: State<AddPushNotificationUiState>,
        val fragment: AddPushAlertFragment
) {
    @Composable()
    operator fun invoke() {
        // rememberScrollState keeps the scroll offset across recompositions; if all three flags
        // are false the column renders empty.
        Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

            // Reading alertState.value inside the composable registers this composition as a
            // reader, so toggling eboxPush later triggers a recomposition.
            if (alertState.value.eboxPush) {
                // remember keyed on fragment keeps one AddPushAlertAction across recompositions
                // and builds a new one only when a different fragment is passed; this row passes
                // index 0.
                TitleDetailItem(
                        title = stringResource(id = R.string.pushnotifications_type_selection_ebox_title),
                        detail = stringResource(id = R.string.pushnotifications_type_selection_ebox_description),
                        iconRes = R.drawable.icon_ebox,
                        showArrow = true,
                        showDivider = true,
                        onClick = remember(fragment) { AddPushAlertAction(fragment, 0) }
                )
            }
            // Rows keep the fixed order ebox, turnover, balance whichever flags are set; the
            // turnover row passes index 1 to the same action.
            if (alertState.value.accountTurnoverPush) {
                TitleDetailItem(
                        title = stringResource(id = R.string.pushnotifications_type_selection_turnover_title),
                        detail = stringResource(id = R.string.pushnotifications_type_selection_turnover_description),
                        iconRes = R.drawable.icon_account_activity,
                        showArrow = true,
                        showDivider = true,
                        onClick = remember(fragment) { AddPushAlertAction(fragment, 1) }
                )
            }
            // The balance row passes index 2, so the action can tell the three rows apart by that
            // number alone.
            if (alertState.value.accountBalancePush) {
                TitleDetailItem(
                        title = stringResource(id = R.string.pushnotifications_type_selection_balance_title),
                        detail = stringResource(id = R.string.pushnotifications_type_selection_balance_description),
                        iconRes = R.drawable.icon_finance,
                        showArrow = true,
                        showDivider = true,
                        onClick = remember(fragment) { AddPushAlertAction(fragment, 2) }
                )
            }



        }
    }
}
