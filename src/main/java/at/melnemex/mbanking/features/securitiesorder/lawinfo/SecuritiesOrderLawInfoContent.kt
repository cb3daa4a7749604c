/*
 * Draws the law-info step of a securities order inside a column the caller supplies. It shows a
 * progress indicator, a section header, the text of each constraint information, optional bail-in
 * and default-order notes, and two buttons. The UI state decides which notes appear and supplies
 * the staging args. The navigator takes the user either back to the change-order flow or forward
 * to the order info screen with the same staging args.
 */
package at.melnemex.mbanking.features.securitiesorder.lawinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.destinations.SecuritiesOrderInfoScreenDestination
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewNavigationAction
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.component.IndicatorWormCustom
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.theme.AppTypography
import com.google.mlkit.vision.common.internal.MobileConstraintInformationsText
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Instances are passed where a composable ColumnScope lambda is expected, so all of the layout
 * below relies on the caller's Column.
 */
class SecuritiesOrderLawInfoContent(
    private val uiState: SecurityOrderLawInfoUiState,
    private val navigator: DestinationsNavigator
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) = with(columnScope) {
        val stagingArgs = uiState.securitiesOrderStagingArgs
        // The dot count comes from the staging args, so the number of dots follows the order flow
        // rather than this screen.
        IndicatorWormCustom(count = stagingArgs.dotsCount, selected = 3)
        HeaderSeparator18SP(
            title = stringResource(R.string.security_order_law_info_section_info_header)
        )
        // one text block per constraint information that carries a text
        stagingArgs.informations?.forEach { information ->
            val text = (information as MobileConstraintInformation).text
            // Informations without text are skipped, and a null list draws nothing. Each element
            // must be a MobileConstraintInformation, or the cast throws.
            if (text != null) {
                MobileConstraintInformationsText(text)
            }
        }
        if (uiState.showBailInInfo) {
            Text(
                text = stringResource(R.string.security_order_bail_info),
                style = AppTypography.getFontContentLightSmall()
            )
        }
        if (uiState.showOrderDefaultText) {
            Text(
                text = stringResource(id = R.string.security_order_default_info),
                style = AppTypography.getFontContentLightSmall()
            )
        }
        // The weighted spacer takes the column's leftover height, which pushes the button row down
        // to the bottom.
        Spacer(modifier = Modifier.weight(.1f))
        // IntrinsicSize.Max, together with fillMaxHeight on both buttons, makes the two buttons
        // equally tall, matching whichever label is taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // remember keyed on navigator keeps the same click handler across recompositions until
            // the navigator changes.
            SecondaryButton(
                modifier = Modifier
                    .weight(.5f)
                    .fillMaxHeight(),
                label = stringResource(id = R.string.transfer_btn_change_order),
                onClick = remember(navigator) {
                    FinancialOverviewNavigationAction(navigator, 2)
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This handler is also keyed on uiState, so a new state produces a handler that
            // navigates with the new staging args.
            PrimaryButton(
                modifier = Modifier
                    .weight(.5f)
                    .fillMaxHeight(),
                label = stringResource(id = R.string.transfer_btn_next),
                onClick = remember(uiState, navigator) {
                    { navigator.navigate(SecuritiesOrderInfoScreenDestination(uiState.securitiesOrderStagingArgs)) }
                }
            )

        }

    }
}
