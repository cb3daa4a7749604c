/*
 * Lays out the summary's action buttons inside a column, choosing which ones appear from the
 * state's transaction status and order operation. The overview and new-order buttons are always
 * shown. The PDF button appears only for accepted orders, and the change button only for orders
 * the user canceled that are not deletions.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewNavigationAction
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.component.butons.SecondaryIconButton

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * SummaryScreenContent builds this inside its composable content and passes its onBackClick
 * callback here as onPdfClick.
 */
class SummaryButtonsContent(
    private val activity: ComposeScreensContainerActivity,
    private val summaryState: SecuritiesOrderSummaryState,
    private val onPdfClick: (SecuritiesOrderSummaryBase) -> Unit,
    private val navigator: DestinationsNavigator,
){
    /**
     * This is a ColumnScope extension, so callers run it through with(instance) { invoke() }. The
     * buttons are placed in that column in the order written.
     */
    @Composable
    operator fun ColumnScope.invoke()
    {
        PrimaryButton(
            label = stringResource(R.string.orderbook_details_overview),
            // the last argument selects which click action is run
            onClick = SecuritiesOrderSummaryNavigationAction(
                activity,
                summaryState,
                0
            )
        )
        // The PDF button does not navigate itself. Its click reports ConfirmAction to onPdfClick,
        // and its right icon is a loading indicator.
        if (summaryState.transactionStatus == TransactionStatus.ACCEPTED)
        {
            SecondaryIconButton(
                label = stringResource(R.string.orderbook_details_pdf),
                rightIcon = { color ->
                    LoadingIndicators.Indicator(color = color)
                },
                onClick = { onPdfClick(ConfirmAction) }
            )
        }

        // This uses selector 1, where the overview button above uses 0.
        SecondaryButton(
            label = stringResource(R.string.orderbook_details_new_order),
            onClick = SecuritiesOrderSummaryNavigationAction(
                activity,
                summaryState,
                1
            )
        )

        if (summaryState.transactionStatus == TransactionStatus.CANCELED_BY_USER)
        {
            // A canceled deletion gets no change button. A null order compares unequal to DELETE,
            // so the button is still shown in that case.
            if (summaryState.order?.operation != InvestmentOrderOperation.DELETE)
            {
                SecondaryButton(
                    label = stringResource(R.string.transfer_btn_change_order),
                    onClick = FinancialOverviewNavigationAction(navigator, 3)
                )
            }
        }

    }
}
