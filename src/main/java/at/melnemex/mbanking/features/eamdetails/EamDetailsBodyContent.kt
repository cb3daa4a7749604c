/*
 * Draws the EAM detail screen body into the caller's Column: a header row with the amount, a
 * tinted section with recipient data, payment reason and dates, then a button bar pushed to the
 * bottom. Each field and date in the section shows only when the EAM actually holds it, so a
 * sparse EAM yields a shorter section rather than empty rows. Everything shown comes from
 * EamDetailsUiState. Cancel reports DeleteEamAction through onEvent, while execute starts
 * TransferActivity itself with the state's transferData, which prepareTransferEffect writes into
 * the view model's state.
 */
package at.melnemex.mbanking.features.eamdetails

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.transfer.TransferActivity
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.containers.SubContainer
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import kotlin.reflect.formatAccountNumber
import kotlinx.coroutines.isActive
import java.text.SimpleDateFormat
import java.util.Locale
import org.parceler.Parcels

/**
 * The function is declared on ColumnScope so that Modifier.weight can be used on the spacer before
 * the buttons; it must be called from inside a Column.
 */
@Composable
fun ColumnScope.EamDetailsBodyContent(amountText: String, uiState: EamDetailsUiState, activity: ComposeScreensContainerActivity, onEvent: (EamDetailsActionBase) -> Unit) {
    // amountText arrives already formatted from the caller and is shown unchanged, styled as a
    // header like its label.
    RowTwoTexts(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.getExtendedTheme().spacing().contentPadding),
        leftText = stringResource(R.string.eam_detail_amount),
        rightText = amountText,
        leftStyle = AppTypography.headerText,
        rightStyle = AppTypography.headerText,
    )
    // The two padding calls add up: contentPadding is applied on all sides, then verticalPadding
    // is added again at top and bottom inside it, with 4 dp between children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.getExtendedTheme().sectionBackground())
            .padding(MaterialTheme.getExtendedTheme().spacing().contentPadding)
            .padding(vertical = MaterialTheme.getExtendedTheme().spacing().verticalPadding),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.eam_detail_recipient),
            style = AppTypography.headerText,
        )
        // Each recipient line appears only for a non-null, non-blank value; the fallback to an
        // empty string is never shown and only gives Text a non-null argument.
        if (!uiState.eam?.creditorName.isNullOrBlank()) {
            Text(
                text = uiState.eam?.creditorName ?: "",
                style = AppTypography.defaultText
            )
        }
        if (!uiState.eam?.creditorBic.isNullOrBlank()) {
            Text(
                text = uiState.eam?.creditorBic ?: "",
                style = AppTypography.defaultText
            )
        }
        if (!uiState.eam?.creditorAccount.isNullOrBlank()) {
            // The account is passed through formatAccountNumber instead of being shown raw, unlike
            // the name and BIC above it.
            Text(
                text = formatAccountNumber(uiState.eam?.creditorAccount, false),
                style = AppTypography.defaultText
            )
        }
        // The reason block brings its own section spacer and header, so a blank detail leaves no
        // gap or orphan header.
        if (!uiState.eam?.detail.isNullOrBlank()) {
            Spacer(Modifier.height(MaterialTheme.getExtendedTheme().spacing().sectionSpacing))
            Text(
                text = stringResource(R.string.eam_detail_payment_reference_reason_of_payment),
                style = AppTypography.headerText,
            )
            Text(
                text = uiState.eam?.detail ?: "",
                style = AppTypography.defaultText
            )
        }
        // With no EAM or no meta information the whole date part is skipped; the creation and
        // validity dates are checked independently, so either can appear alone.
        uiState.eam?.eamMetaInformation?.let {
            if (it.qrCreated != null) {
                Spacer(Modifier.height(MaterialTheme.getExtendedTheme().spacing().sectionSpacing))
                Text(
                    text = stringResource(R.string.eam_detail_creation_date),
                    style = AppTypography.headerText,
                )
                // The !! is needed because the null check on the property does not let Kotlin
                // smart-cast it. The pattern gives the full weekday name in the device locale,
                // then zero-padded day and month and the year written in full.
                val dateString = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(it.qrCreated!!.time)
                Text(
                    text = dateString,
                    style = AppTypography.defaultText
                )
            }
            // Same layout and date pattern as the creation date, applied to validUntil.
            if (it.validUntil != null) {
                Spacer(Modifier.height(MaterialTheme.getExtendedTheme().spacing().sectionSpacing))
                Text(
                    text = stringResource(R.string.eam_detail_valid_until),
                    style = AppTypography.headerText,
                )
                val dateString = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(it.validUntil!!.time)
                Text(
                    text = dateString,
                    style = AppTypography.defaultText
                )
            }
        }
    }
    // The weighted spacer takes up all leftover height in the column, which keeps the buttons at
    // the bottom of the screen.
    Spacer(Modifier.weight((1f)))
    SubContainer(modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing().contentPadding)) {
        // Execute stays disabled until transferData is set in the state. Cancel is always enabled.
        // Cancel deletes the EAM (cancelEam); execute opens the transfer with the prepared data,
        // as the EAM screen's transfer navigator does.
        SecondaryButton(
            label = stringResource(R.string.eam_detail_button_cancel),
            onClick = {
                if (activity.lifecycleScope.isActive) onEvent.invoke(DeleteEamAction)
            },
        )
        // Both handlers first check lifecycleScope.isActive, which becomes false once the
        // activity's lifecycle is destroyed, so a late tap neither sends an action nor starts an
        // activity. The extra keys are plain strings, so renaming them here must be matched
        // wherever TransferActivity reads them.
        PrimaryButton(
            label = stringResource(R.string.eam_detail_button_execute_transfer),
            enabled = uiState.transferData != null,
            onClick = {
                if (activity.lifecycleScope.isActive) activity.startActivity(Intent(activity, TransferActivity::class.java)
                    .putExtra("TRANSFER_DATA", Parcels.wrap(uiState.transferData)).putExtra("TRANSFER_MODE", "SEPA"))
            },
        )
    }
}
