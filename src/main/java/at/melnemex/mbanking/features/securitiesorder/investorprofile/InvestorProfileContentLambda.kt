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
import at.melnemex.mbanking.errors.resourceprovider.InvestorProfileButtonAction
import at.melnemex.mbanking.errors.resourceprovider.InvestorProfileDocumentAction
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.component.PDFItem
import at.melnemex.mbanking.ui.component.butons.infoButton
import at.melnemex.mbanking.ui.component.butons.primaryButton
import at.melnemex.mbanking.ui.component.butons.secondaryButton
import at.melnemex.mbanking.ui.theme.AppTypography

/**
 * This is the body of the investor profile screen. It shows the description, one row per document,
 * the authorizing device, and the authenticate and contact buttons.
 */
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
        // No rows appear when the profile or its document list is null. Each click handler is
        // remembered per document, so it survives recomposition until one of its keys changes.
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
        // nameOnly is true only with more than one device, and a null device list counts as zero.
        // With no selected device the name is empty.
        infoButton(
            name = viewModel.selectedDevice?.name ?: "",
            icon = InvestorProfileComposables.deviceIcon,
            nameOnly = (viewModel.devices?.size ?: 0) > 1,
            onSelected = remember(viewModel, navigator) { InvestorProfileButtonAction(10, viewModel, navigator) },
        )
        // The authorize hint is shown only while authorizing.
        if (viewModel.isAuthorizing) {
            val screenText3 = stringResource(id = R.string.authorizationdevice_authorize_info)

            Text(
                text = screenText3,
                style = AppTypography.getFontInfoText(),
            )
        }
        // Reading submitEnabled.value here makes the button recompose whenever that state changes.
        primaryButton(
            text = stringResource(R.string.authentication_button_authenticate),
            isEnabled = submitEnabled.value,
            onClick = remember(viewModel, onEvent) { InvestorProfileButtonAction(11, viewModel, onEvent) },
        )
        secondaryButton(
            text = stringResource(R.string.investor_profile_to_contact),
            onClick = remember(viewModel, activity) { InvestorProfileButtonAction(viewModel, activity, 12) },
        )
    }
}
