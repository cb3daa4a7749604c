/*
 * Lists the available trade centers so the user can pick one, then returns the pick to the
 * previous screen. On entry it publishes an app bar title through a shared state holder from the
 * composition locals. Each row is marked selected when its code matches the current center's code.
 * Tapping a row navigates back with that center as the result.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.isPositionExisting
import at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider
import at.melnemex.mbanking.ui.states.AppBarState

import com.ramcosta.composedestinations.result.ResultBackNavigator

import kotlin.reflect.TradeCenterItem

@Composable
fun TradeCenterChooserContent(
    tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    selectedTradeCenter: InvestmentOrderTradeCenter,
    isSellOperation: Boolean,
    existingPositions: ArrayList<InvestmentOrderPosition>,
    resultNavigator: ResultBackNavigator<InvestmentOrderTradeCenter>,
) {
    val titleState = LocalStringProvider.current
    // Keyed on the holder, so the title is set when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(titleState) {
        titleState.value =
            AppBarState(
                title = { stringResource(R.string.trade_center_chooser_title) },
            )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Selection compares tradeCenterCode, so a different instance with the same code still
        // shows as selected. The position check does not depend on the row, so every row receives
        // the same value.
        itemsIndexed(tradeCenters) { _, element ->
            TradeCenterItem(
                element,
                element.tradeCenterCode == selectedTradeCenter.tradeCenterCode,
                isSellOperation,
                InvestmentOrderTradeCenter.isPositionExisting(existingPositions),
                { resultNavigator.navigateBack(element) },
            )
        }
    }
}
