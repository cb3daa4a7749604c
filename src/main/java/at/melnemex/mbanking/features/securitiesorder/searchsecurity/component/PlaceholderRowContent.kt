/*
 * Draws a placeholder list row with a fixed text on the left and a small loading indicator on the
 * right. The content is an extension on ColumnScope, so it can only be called from inside a
 * Column.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

object PlaceholderRowContent {
    //Content of the "placeholder" security list item
    @Composable
    fun ColumnScope.Content() {
        // SpaceBetween with fillMaxWidth pushes the text to the start and the indicator to the
        // end, and both are centred vertically.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.security_selection_security_placeholder),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTypography.getFontContentDark(),
            )
            // The indicator is fixed at 24 dp and tinted with the extended theme's icon colour.
            LoadingIndicators.Indicator(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(24.dp),
                color = MaterialTheme.getExtendedTheme().iconTint()
            )
        }
    }
}
