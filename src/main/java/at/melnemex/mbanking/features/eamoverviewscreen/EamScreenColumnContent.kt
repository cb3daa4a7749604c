/*
 * Fills its column with a lazy list once state.eams is present. The list body is handed to
 * CurrencyConverterListContent along with the same state, dismiss callback and navigator.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class EamScreenColumnContent(private val state: EamUiState, private val navigator: DestinationsNavigator, private val onDismiss: (EamOverviewPlaceholder) -> Unit) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        // While state.eams is null, this returns before the LazyColumn, so nothing is drawn.
        state.eams ?: return

        val MyModifier: Modifier = Modifier.fillMaxSize()
        LazyColumn(
            modifier = MyModifier,
            content = remember<LazyListScope.() -> Unit>(state, onDismiss, navigator) { { CurrencyConverterListContent(state, onDismiss, navigator, 1).invoke(this) } }
        )
    }
}
