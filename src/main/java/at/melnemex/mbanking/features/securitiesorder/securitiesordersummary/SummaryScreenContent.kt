/*
 * Builds the body of the order summary screen in a column scope. It stacks a step indicator, an
 * info box headed by the transaction status label, the order details between two dividers, and
 * finally the action buttons. Everything is read from the state given at construction. The same
 * state, activity and navigator are passed to SummaryButtonsContent, so the buttons decide their
 * visibility from the same snapshot as the rest of the screen.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ContentInfoSection
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.label
import at.melnemex.mbanking.ui.component.InfoBox
import at.melnemex.mbanking.ui.component.InfoBoxProperties
import at.melnemex.mbanking.ui.component.IndicatorWormCustom
import at.melnemex.mbanking.ui.component.containers.SubContainer
import at.melnemex.mbanking.ui.theme.getExtendedTheme

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The details section shows the order parameter, while the indicator check and the buttons read
 * summaryState.order. The two can therefore differ if a caller passes different values.
 */
class SummaryScreenContent(
    private val summaryState: SecuritiesOrderSummaryState,
    private val order: InvestmentOrder?,
    private val activity: ComposeScreensContainerActivity,
    private val onBackClick: (SecuritiesOrderSummaryBase) -> Unit,
    private val navigator: DestinationsNavigator
){

    @Composable
    operator fun ColumnScope.invoke()
    {
        // Deletion orders show no step indicator. A null order still shows it, since null is not
        // DELETE.
        if (summaryState.order?.operation != InvestmentOrderOperation.DELETE)
        {
            // selected is given the same value as count, so the indicator sits on its final
            // position; with the default both are 4.
            IndicatorWormCustom(
                modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimens().paddingValues),
                selected = summaryState.dotCount,
                count = summaryState.dotCount
            )
        }

        // The header is a lambda, so the label is read from transactionStatus when the box draws
        // it. Background, icon and header colors all come from the extended theme's info colors.
        InfoBox(
            Modifier.padding(MaterialTheme.getExtendedTheme().dimens().paddingValues),
            InfoBoxProperties(
                backgroundColor = { MaterialTheme.getExtendedTheme().infoContainerColor },
                iconColor = { MaterialTheme.getExtendedTheme().infoContentColor },
                headerColor = { MaterialTheme.getExtendedTheme().infoContentColor },
                header = { summaryState.transactionStatus.label() }
            )
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Divider(
                modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimens().paddingValues),
                thickness = MaterialTheme.getExtendedTheme().dimens().thickness(),
                color = MaterialTheme.getExtendedTheme().dividerColor()
            )

            // The trade center, investment account and taxPots flag come from the state and are
            // handed to ContentInfoSection together with the order.
            ContentInfoSection(
                order,
                summaryState.tradeCenter,
                summaryState.investmentAccount,
                summaryState.taxPots
            )

            Divider(
                modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimens().paddingValues),
                thickness = MaterialTheme.getExtendedTheme().dimens().thickness(),
                color = MaterialTheme.getExtendedTheme().dividerColor()
            )
        }

        // onBackClick fills the onPdfClick slot. The PDF button's ConfirmAction event therefore
        // goes to whatever handler this screen received as its back-click callback.
        SubContainer(
            contentPadding = MaterialTheme.getExtendedTheme().dimens().paddingValues,
            composableContent = {
                with(
                    SummaryButtonsContent(
                        activity,
                        summaryState,
                        onBackClick,
                        navigator
                    )
                ) {
                    // This resolves to the SummaryButtonsContent ColumnScope extension brought
                    // into scope by with, using a ColumnScope receiver available in this lambda.
                    invoke()
                }
            }
        )

    }
}
