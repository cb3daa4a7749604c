/*
 * Renders the body of the securities order info screen as a composable function over a
 * ColumnScope, which a caller invokes inside its own column. From the info state it shows, in
 * order: a step indicator, an info box whose header follows the transaction status, the order
 * details between two dividers, the cost document link, an optional own-bond section for
 * purchases, and the authorization section. User events leave through onAction, and the navigator
 * is only handed on to the authorization section. The delete and buy checks read the state's
 * order, while the details read orderState, so the two can differ.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.R
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.ui.component.InfoBoxProperties
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.ui.component.IndicatorWormCustom
import at.melnemex.mbanking.ui.component.InfoBox
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class SecuritiesOrderInfoContent(
    private val viewModel: SecuritiesOrderInfoState,
    private val orderState: MutableState<InvestmentOrder?>,
    private val onAction: (SecuritiesOrderInfoAction) -> Unit,
    private val navController: DestinationsNavigator
) : @Composable (ColumnScope) -> Unit {

    @Composable
    @Suppress("LongMethod")
    override fun invoke(columnScope: ColumnScope) {
        with(viewModel) {
            // A null order does not count as a delete, so the indicator still shows. The indicator
            // gets dotCount both as the selected position and as the total.
            if (order?.operation != InvestmentOrderOperation.DELETE) {
                IndicatorWormCustom(
                    modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions.contentPadding),
                    selected = dotCount,
                    count = dotCount
                )
            }
            InfoBox(
                modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions.contentPadding),
                // The box text follows the signing status: accepted, cancelled (also on error) or
                // the general order information.
                infoBoxProperties = InfoBoxProperties(
                    backgroundColor = { MaterialTheme.getExtendedTheme().infoContainerColor },
                    iconColor = { MaterialTheme.getExtendedTheme().infoContentColor },
                    headerColor = { MaterialTheme.getExtendedTheme().infoContentColor },
                    header = {
                        stringResource(
                            when (transactionStatus) {
                                TransactionStatus.ACCEPTED -> R.string.security_order_infobox_accepted
                                TransactionStatus.ERROR, TransactionStatus.CANCELED_BY_USER -> R.string.security_order_infobox_cancel
                                else -> R.string.security_order_infobox_description
                            }
                        )
                    }
                )
            )

            Column {
                Divider(
                    modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions.contentPadding),
                    color = MaterialTheme.getExtendedTheme().dividerColor,
                    thickness = MaterialTheme.getExtendedTheme().dimensions.dividerThickness
                )

                // Reading orderState.value here makes the details recompose whenever that shared
                // state changes. tradeCenter, investmentAccount and taxPots are passed by
                // position.
                ContentInfoSection(
                    order = orderState.value,
                    tradeCenter,
                    investmentAccount,
                    taxPots
                )

                Divider(
                    modifier = Modifier.padding(MaterialTheme.getExtendedTheme().dimensions.contentPadding),
                    color = MaterialTheme.getExtendedTheme().dividerColor,
                    thickness = MaterialTheme.getExtendedTheme().dimensions.dividerThickness
                )
            }
            Column {
                if (order?.operation != InvestmentOrderOperation.DELETE) {
                    // A missing document or path becomes an empty URL through orEmpty. Tapping the
                    // PDF only sends ProceedAction upward rather than opening the URL here.
                    val url = costTransparencyDocument?.path

                    BillingDocumentSection(
                        informations = informations,
                        pdfUrl = url.orEmpty(),
                        onPdfClick = {
                            onAction(ProceedAction)
                        },
                    )
                }
                // The own-bond section needs a non-delete buy order and a prospectus addition that
                // is neither null nor blank. The spacer sits inside these checks, so no gap is
                // left when the section is hidden.
                if (order?.operation != InvestmentOrderOperation.DELETE && order?.orderType == InvestmentOrderType.BUY) {
                    securitiesProspectusAddition?.let {
                        if (it.isNotBlank()) {
                            Spacer(
                                modifier = Modifier.height(
                                    MaterialTheme.getExtendedTheme().dimensions.itemSpacing
                                )
                            )
                            OwnBondSection(acceptedOwnBond, it, onAction)
                        }
                    }
                }

                Spacer(
                    modifier = Modifier.height(
                        MaterialTheme.getExtendedTheme().dimensions.sectionSpacing
                    )
                )

                // The authorization section is shown in every case, delete orders included. It
                // receives the whole state, the navigator and the action callback.
                FirstStagingAuthorizationSection(viewModel, navController, onAction)
            }
        }
    }
}
