/*
 * Draws the selected statement category's icon at 24dp in the given tint. It turns the category's
 * icon name into a drawable resource id at runtime. When there is no category, no icon name, or no
 * drawable of that name, nothing is drawn.
 */
package at.melnemex.mbanking.fragments.statementsearch

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.fragments.StatementDetailUiState

@Composable
fun CategoryIconContent(
    state: StatementDetailUiState,
    fragment: StatementSearchFragment,
    iconTint: Color
) {
    val iconResName = state.statementCategory?.icon
    if (iconResName != null) {
        // Category icons are looked up by their drawable resource name
        val applicationContext = fragment.requireContext().applicationContext
        val iconRes =
            applicationContext.resources.getIdentifier(
                iconResName,
                "drawable",
                applicationContext.packageName
            )
        // getIdentifier returns 0 for an unknown name, so such a category shows no icon instead of
        // passing an invalid id to painterResource.
        if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
        }
    }
}
