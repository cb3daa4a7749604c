/*
 * Draws a single overview row: the entry at index from state.eams, above a divider that takes its
 * thickness and color from the theme.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import at.melnemex.mbanking.ui.theme.appTheme
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class EamRowContent(private val state: EamUiState, private val index: Int, private val navigator: DestinationsNavigator) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Column {
            // state.eams must be non-null and must contain index, or the !! or the lookup throws.
            // The navigation action is remembered per navigator, state and index.
            EamListItem(state.eams!![index], remember(navigator, state, index) { EamNavigationAction(index, 0, navigator, state) })
            Divider(
                thickness = MaterialTheme.appTheme.dividerThickness,
                color = MaterialTheme.appTheme.dividerColor
            )
        }
    }
}
