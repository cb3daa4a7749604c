/*
 * Shows the empty-list message centred in a box as large as the lazy list's viewport.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography

@Composable
internal fun LazyItemScope.EmptyListComposable() {
    // fillParentMaxSize comes from LazyItemScope, so this must be called inside a lazy list item
    // block.
    Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.eam_list_empty),
            style = AppTypography.fontContentDarkInverted
        )
    }
}
