/*
 * Compose UI for the EAM overview. EAMOverviewScreen collects the view model's uiState and starts
 * ShowLoadingCoroutine once. It shows any error through errorHandler, with a retry that sends
 * RefreshAction, and it draws the delete dialog and the list from that state. User input goes back
 * only as actions to viewModel.onAction, except a tap on a list item, which navigates straight to
 * EamDetailsScreenDestination for that EAM.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import com.google.mlkit.vision.common.internal.formatAmount
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.BaseContainerNonScrollable
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.defaultTextStyle
import at.melnemex.mbanking.ui.theme.emphasizedTextStyle
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun EAMOverviewScreen(
    viewModel: EamOverviewViewModel = hiltViewModel(),
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator
) {
    BaseScreen("EAM Overview Screen") { activity, _ ->
        val uiState by viewModel.uiState.collectAsState()
        val appBarState = at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider.current
        // The Unit key makes this run once when the screen enters composition, not on every
        // recomposition. The value returned by ShowLoadingCoroutine(appBarState) is itself
        // invoked.
        LaunchedEffect(Unit) { ShowLoadingCoroutine(appBarState)() }
        // The error is shown on every composition while uiState.error stays non-null, and its
        // retry callback sends RefreshAction.
        uiState.error?.let { viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null) { viewModel.onAction(RefreshAction) } }
        ShouldShowDeleteDialog(uiState, viewModel)
        EamScreenContent(uiState, viewModel::onAction, navigator)
    }
}

@Composable
fun ShouldShowDeleteDialog(uiState: EamUiState, viewModel: EamOverviewViewModel) {
    if (uiState.showDeleteDialog) {
        val title = stringResource(R.string.eam_delete_dialog_title)
        val positiveText = stringResource(R.string.eam_delete_dialog_positive)
        val negativeText = stringResource(R.string.eam_delete_dialog_negative)
        // Keying remember on viewModel keeps the same lambda instances across recompositions.
        // Dismissing and the negative button both send DismissDialogAction, and only the positive
        // button sends ConfirmDeleteAction.
        val onDismiss = remember(viewModel) { { viewModel.onAction(DismissDialogAction) } }
        val onPositive = remember(viewModel) { { viewModel.onAction(ConfirmDeleteAction) } }
        val onNegative = remember(viewModel) { { viewModel.onAction(DismissDialogAction) } }
        // The content lambda draws the dialog body at 20sp with the dark content style, and the
        // title and button texts are resolved above.
        org.chromium.support_lib_boundary.util.b_2.AlertDialogBox(
            AlertDialogProperties(title = title, content = { Text(stringResource(R.string.eam_delete_dialog_text), fontSize = 20.sp, style = AppTypography.fontContentDark) }, textNegative = negativeText, textPositive = positiveText, onDismiss = onDismiss, onPositive = onPositive, onNegative = onNegative)
        )
    }
}

@Composable
fun EamScreenContent(
    uiState: EamUiState,
    onAction: (EamOverviewPlaceholder) -> Unit,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator
) {
    // Show the loading state until the list is present or while an operation is running
    val isLoading = uiState.eams == null || uiState.progressing
    // For example, eams as an empty list with progressing false gives isLoading false and no
    // items, so an empty list shows neither rows nor a loading state.
    BaseContainerNonScrollable(isLoading) {
        // Each row's click lambda captures its own eam, so navigation receives the item that was
        // tapped.
        uiState.eams?.forEach { eam ->
            EamListItem(eam) { navigator.navigate(at.melnemex.mbanking.destinations.EamDetailsScreenDestination(eam)) }
        }
    }
}

@Composable
fun EamListItem(eam: Eam, onClickListener: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(role = Role.Button, onClick = onClickListener)
            .fillMaxWidth()
            .background(MaterialTheme.getExtendedTheme().listItemBackground)
            .padding(MaterialTheme.getExtendedTheme().spacing.listItemPadding)
            .wrapContentHeight()
    ) {
        // A null creditorName shows as an empty left text, and the amount is always shown,
        // formatted by formatAmount.
        RowTwoTexts(
            leftText = eam.creditorName ?: "",
            rightText = formatAmount(eam.amount),
            leftStyle = emphasizedTextStyle,
            rightStyle = emphasizedTextStyle
        )
        Spacer(Modifier.padding(MaterialTheme.getExtendedTheme().spacing.itemSpacing))
        // isNullOrBlank skips null, empty and whitespace-only values, so these optional lines are
        // left out instead of being drawn as blank Text rows.
        if (!eam.creditorAccount.isNullOrBlank()) {
            Text(
                text = kotlin.reflect.formatAccountNumber(eam.creditorAccount, false),
                style = defaultTextStyle
            )
        }
        if (!eam.creditorBic.isNullOrBlank()) {
            // The !! cannot fail here because the check above has already ruled out null, and the
            // same holds for detail below.
            Text(text = eam.creditorBic!!, style = defaultTextStyle)
        }
        if (!eam.detail.isNullOrBlank()) {
            Text(text = eam.detail!!, style = defaultTextStyle)
        }
        Spacer(Modifier.padding(MaterialTheme.getExtendedTheme().spacing.itemSpacing))
        if (eam.eamMetaInformation.validUntil != null) {
            val template = stringResource(R.string.eam_overview_listitem_valid_until)
            val validUntil: Calendar? = eam.eamMetaInformation.validUntil
            // The pattern gives the full weekday name, then the day and month with dots, in the
            // device's default locale. The formatter is built anew on each composition of the
            // item.
            val format: Format = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault())
            var formattedDate = ""
            if (validUntil != null) {
                formattedDate = format.format(validUntil.time)
            }
            // String.format puts the formatted date into the resource template, and formatting
            // uses the default locale.
            Text(text = String.format(template, formattedDate), style = defaultTextStyle)
        }
    }
}
