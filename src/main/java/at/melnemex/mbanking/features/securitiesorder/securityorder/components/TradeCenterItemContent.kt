package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter

/** One trade center row of the chooser: its name, volume, price and position info. */
@Composable
fun TradeCenterItemContent(tradeCenter: InvestmentOrderTradeCenter, enabled: Boolean, highlighted: Boolean, selected: Boolean) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        with(TradeCenterInfoContent(tradeCenter, enabled, highlighted, selected)) { invoke() }
    }
}
