/*
 * Renders the authorization section of a securities order inside a caller's Column, reading
 * everything from one SecuritiesOrderInfoState snapshot. It shows the currently selected
 * authorization device, an in-progress hint while authorizing, and a row of action buttons.
 * Navigation taps are turned into SecuritiesOrderInfoNavigationAction callbacks, told apart by an
 * integer code from 0 to 3. The authorize tap passes the same state to onAuthorize. canAuthorize
 * is read during composition, so a change to it recomposes the section and refreshes the authorize
 * button.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryIconButton
import at.melnemex.mbanking.ui.theme.getFontContentDarkInverted
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Kapselt den Autorisierungs-Bereich (Geräteauswahl, Autorisieren, Zurück/Bearbeiten).
 */
class FirstStagingAuthorizationSectionContent(
    private val state: SecuritiesOrderInfoState,
    private val navigator: DestinationsNavigator,
    private val canAuthorize: State<Boolean>,
    private val onAuthorize: (SecuritiesOrderInfoState) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = stringResource(R.string.authorizationdevice_authorize_with),
            style = getFontContentDarkInverted()
        )

        // With several devices the button opens the device selection, otherwise it is shown inline
        if ((state.devices?.size ?: 0) > 1) {
            // A null device list counts as size 0. With two or more devices, this enabled check is
            // always true here.
            SecondaryIconButton(
                label = state.selectedDevice?.name ?: "",
                rightIcon = { color -> Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = color) },
                enabled = (state.devices?.size ?: 0) > 1,
                onClick = remember(state, navigator) {
                    // remember is keyed on state and navigator, so the callback instance is reused
                    // until either of them changes.
                    SecuritiesOrderInfoNavigationAction(state, navigator, 0)
                }
            )
        } else {
            // This branch runs only when there are zero or one devices, so its enabled expression
            // is always false. The button just shows the device name, or an empty label when no
            // device is selected.
            SecondaryButton(
                label = state.selectedDevice?.name ?: "",
                enabled = (state.devices?.size ?: 0) > 1,
                onClick = remember(state, navigator) {
                    SecuritiesOrderInfoNavigationAction(state, navigator, 1)
                }
            )
        }

        // The hint is tied to the same isAuthorizing flag that disables the buttons below.
        if (state.isAuthorizing) {
            Text(
                text = stringResource(R.string.authorizationdevice_authorize_info),
                style = getFontContentDarkInverted()
            )
        }

        Spacer(Modifier.height(2.dp))
        // IntrinsicSize.Max, combined with fillMaxHeight on each button, makes every button as
        // tall as the tallest label.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This check and the next one are exact opposites, so exactly one secondary button is
            // shown. A null order counts as not DELETE and gets the change-order button.
            if (InvestmentOrderOperation.DELETE != state.order?.operation) {
                SecondaryButton(
                    modifier = Modifier.weight(0.5f).fillMaxHeight(),
                    label = stringResource(R.string.transfer_btn_change_order),
                    enabled = !state.isAuthorizing,
                    onClick = remember(state, navigator) {
                        SecuritiesOrderInfoNavigationAction(state, navigator, 2)
                    }
                )
                Spacer(Modifier.width(8.dp))
            }
            // A DELETE order cannot be edited, so it shows a back button instead. Like the
            // change-order button, it is disabled while authorizing.
            if (InvestmentOrderOperation.DELETE == state.order?.operation) {
                SecondaryButton(
                    modifier = Modifier.weight(0.5f).fillMaxHeight(),
                    label = stringResource(R.string.security_order_cancel_back_button),
                    enabled = !state.isAuthorizing,
                    onClick = remember(state, navigator) {
                        SecuritiesOrderInfoNavigationAction(state, navigator, 3)
                    }
                )
                Spacer(Modifier.width(8.dp))
            }
            // Each button has weight 0.5, so the two buttons split the width remaining after the 8
            // dp spacer equally.
            PrimaryButton(
                modifier = Modifier.weight(0.5f).fillMaxHeight(),
                label = stringResource(R.string.transfer_btn_authorize),
                enabled = canAuthorize.value && !state.isAuthorizing,
                onClick = remember(state, onAuthorize) {
                    { onAuthorize(state) }
                }
            )
        }
    }
}
