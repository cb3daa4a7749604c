/*
 * Resolves the localized display text for one of four selection fields of the current investment
 * order, chosen by a fixed index.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class DisplayTextLambda(private val state: SecurityOrderState, private val index: Int) {
    @Composable
    operator fun invoke(): String {
        // Index 0 gives the tax coffer, 1 the old tax reduction, 2 the execution type, and any
        // other value the validity; a null selection throws NullPointerException instead of
        // returning text.
        return when (index) {
            0 -> {
                stringResource(state.currentInvestmentOrder.preferredCapitalYieldsTaxCoffer!!.displayText)
            }
            1 -> {
                stringResource(state.currentInvestmentOrder.reduceOldCapitalYieldsTax?.displayText!!)
            }
            2 -> {
                stringResource(state.currentInvestmentOrder.executionType?.displayText!!)
            }
            else -> {
                stringResource(state.currentInvestmentOrder.validity?.displayText!!)
            }
        }
    }

}
