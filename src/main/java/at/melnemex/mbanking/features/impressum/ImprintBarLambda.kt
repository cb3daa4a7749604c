/*
 * Provides the app bar action: one icon button. Its content comes from the tint color's packed
 * value, and its click runs a navigation action built from the navigator.
 */
package at.melnemex.mbanking.features.impressum

import at.melnemex.mbanking.features.main.composedContent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewNavigationAction
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ImprintBarLambda(private val navigator: DestinationsNavigator) : @Composable (RowScope, Color) -> Unit {
    @Composable
    override fun invoke(scope: RowScope, color: Color) {
        // Keyed on navigator, so the same action object is reused across recompositions until the
        // navigator changes.
        val navAction = remember(navigator) { FinancialOverviewNavigationAction(navigator, 1) }
        with(scope) {
            IconButton(onClick = { navAction() }, content = composedContent(FaqImprintContentLambda2(color.value.toLong())))
        }
    }
}
