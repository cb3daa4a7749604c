/*
 * Renders the investor profile screen body from an InvestorProfileState: a header and description,
 * one PDF row per profile document, the authorization device picker, an optional authorizing hint,
 * and buttons to renew and to contact an adviser. User actions leave the composable in three ways:
 * markers sent through onEvent, navigation through navigator, and an activity start through
 * activity.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.destinations.DeviceChooserScreenDestination
import at.melnemex.mbanking.errors.resourceprovider.InvestorProfileDocumentAction
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.component.PDFItem
import at.melnemex.mbanking.ui.component.butons.InfoButton
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.theme.AppTypography

class InvestorProfileContentLambda(
    private val viewModel: InvestorProfileState,
    private val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    private val submitEnabled: State<Boolean>,
    private val onEvent: (InvestorProfileMarker) -> Unit,
    private val activity: ComposeScreensContainerActivity,
) {

    @Composable
    @Suppress("LongMethod")
    operator fun invoke(
        scope: ColumnScope,
    ) {
        HeaderSeparator18SP(
            title = stringResource(id = R.string.investor_profile_section_header),
        )
        val screenText1 = stringResource(id = R.string.investor_profile_description)
        Text(
            text = screenText1,
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.getFontContent(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // No rows are drawn when the profile or its document list is null; each row's click action
        // is remembered per document, so it is rebuilt only when the state, onEvent or that
        // document changes.
        viewModel.investorProfile?.documents?.forEach { document ->
            PDFItem.PdfItemRow(
                title = document.name,
                subtitle = document.filePath,
                onClick = remember(viewModel, onEvent, document) { InvestorProfileDocumentAction(viewModel, onEvent, 7, document) },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        val screenText2 = stringResource(id = R.string.authorizationdevice_authorize_with)
        Text(
            text = screenText2,
            style = AppTypography.getFontInfoText(),
        )
        // The device button is enabled only with more than one device; a null list counts as zero.
        // With no selected device the name is empty.
        InfoButton(
            label = viewModel.selectedDevice?.name ?: "",
            modifier = Modifier,
            enabled = (viewModel.devices?.size ?: 0) > 1,
            onClick = remember(viewModel, navigator) { { navigator.navigate(DeviceChooserScreenDestination.buildRoute(viewModel.devices ?: ArrayList())) } },
        )
        // The hint shows only while the state reports that authorization is in progress.
        if (viewModel.isAuthorizing) {
            val screenText3 = stringResource(id = R.string.authorizationdevice_authorize_info)

            Text(
                text = screenText3,
                style = AppTypography.getFontInfoText(),
            )
        }
        // Reading submitEnabled.value during composition makes this button recompose when the flag
        // changes; a click sends RenewAction through onEvent.
        PrimaryButton(
            label = stringResource(R.string.authentication_button_authenticate),
            enabled = submitEnabled.value,
            onClick = remember(viewModel, onEvent) { { onEvent(RenewAction) } },
        )
        // Starts AdviserActivity with an explicit intent from the hosting activity, without going
        // through the navigator.
        SecondaryButton(
            label = stringResource(R.string.investor_profile_to_contact),
            onClick = remember(viewModel, activity) { { activity.startActivity(android.content.Intent(activity, at.melnemex.mbanking.activities.AdviserActivity::class.java)) } },
        )
    }
}
