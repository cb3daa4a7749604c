/*
 * Renders one of two composable slot contents as a function object, with kind choosing the branch
 * and the untyped fields cast to what that branch needs. Kind 0 treats the first argument as
 * padding and hosts the navigation content. Any other kind draws the security order screen with
 * its execution-type dropdown, price inputs and compliance check. The Int argument carries change
 * bits, and each branch skips its body and calls skipToGroupEnd when those bits and
 * composer.skipping allow it.
 */
package at.melnemex.mbanking.features.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderExecutionType
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.errors.resourceprovider.ResourceProviderCallback
import at.melnemex.mbanking.features.securitiesorder.securityorder.OrderFieldChangeHandler
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderComplianceCheck
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderLimitPrice
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderScreen
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderState
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderStopPrice
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.DropDownSpinner
import com.ramcosta.composedestinations.spec.NavHostEngine
import java.io.Serializable

class ComposableSlot(
    val primary: Any?,
    val secondary: Any?,
    val state: Any?,
    val extra: Serializable?,
    val kind: Int
) : (Any, Composer, Int) -> Unit {
    override fun invoke(p1: Any, composer: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                @Suppress("NAME_SHADOWING") var changed = p3
                // When neither 0b0100 nor 0b0010 is set, the caller did not know whether
                // paddingValues changed, so the composer is asked and the answer is recorded:
                // 0b0100 for changed, 0b0010 for unchanged.
                if ((changed and 0b0110) == 0) changed =
                    changed or if (composer.changed(paddingValues)) 0b0100 else 0b0010
                // The body is skipped only when the masked bits equal exactly 0b10010 and the
                // composer is skipping. For example, p3 = 0b10000 with unchanged padding gives
                // 0b10010 and skips, while p3 = 0 gives 0b0010 and always composes.
                if ((changed and 0b10011) != 0b10010 || !composer.skipping) {
                    @Suppress("UNCHECKED_CAST")
                    val navigated = state as MutableState<Boolean>
                    val route = extra as String?
                    val navController = secondary as NavHostController
                    // The callback is passed as onNavigate, which ContentContainer invokes on each
                    // composition of its content.
                    ContentContainer(
                        primary as NavHostEngine,
                        navController,
                        paddingValues,
                        onNavigate = ResourceProviderCallback(route, navController, 5, navigated)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This is the same skip rule without a padding parameter: the body is skipped only
                // when p3 masked with 0b10001 equals 0b10000 and the composer is skipping.
                if ((p3 and 0b10001) != 0b10000 || !composer.skipping) {
                    val uiState = primary as SecurityOrderState
                    @Suppress("UNCHECKED_CAST")
                    val buildSecurityOrder = secondary as (SecurityOrderState) -> Unit
                    SecurityOrderScreen(uiState, buildSecurityOrder)
                    // A null state means no execution type is selected, so the dropdown and both
                    // price fields are left out while the compliance check can still appear.
                    val selectedDeliveryChannel = state as DropDownItem?
                    if (selectedDeliveryChannel != null) {
                        val deliveryTypes = stringResource(
                            R.string.security_order_execution_types_select_header
                        )
                        val securityOrder = uiState.securityOrder

                        // The two enabled flags are exact opposites. The spinner is clickable only
                        // when initialUpdate is set and no delivery channel update is running;
                        // otherwise it is shown enabled but not clickable.
                        DropDownSpinner(
                            title = deliveryTypes,
                            selectedItem = selectedDeliveryChannel,
                            items = securityOrder.executionTypes,
                            isEnabled = !securityOrder.updatingDeliveryChannel && securityOrder.initialUpdate,
                            isEnabledWithoutClickability = !(!securityOrder.updatingDeliveryChannel && securityOrder.initialUpdate),
                            onSpinnerTouch = OrderFieldChangeHandler(uiState, buildSecurityOrder, 2)
                        )
                        // STOPLIMIT appears in both this check and the stop check below, so a
                        // stop-limit order shows both the limit and the stop price inputs.
                        if (selectedDeliveryChannel.code == InvestmentOrderExecutionType.LIMIT.code ||
                            selectedDeliveryChannel.code == InvestmentOrderExecutionType.STOPLIMIT.code) {
                            SecurityOrderLimitPrice(
                                uiState,
                                buildSecurityOrder
                            )
                        }
                        if (selectedDeliveryChannel.code == InvestmentOrderExecutionType.STOPBUY.code ||
                            selectedDeliveryChannel.code == InvestmentOrderExecutionType.STOPLIMIT.code ||
                            selectedDeliveryChannel.code == InvestmentOrderExecutionType.STOPLOSS.code) {
                            SecurityOrderStopPrice(
                                uiState,
                                buildSecurityOrder
                            )
                        }
                    }

                    // The compliance check is shown only once a nominal value in trading currency
                    // exists, and extra must then be a non-null InvestmentOrderTradeCenter or the
                    // cast fails.
                    if(uiState.quoteState.nominalValueInTradingCurrency != null)SecurityOrderComplianceCheck(
                        quoteState = uiState.quoteState,
                        tradeCenter = extra as InvestmentOrderTradeCenter
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
