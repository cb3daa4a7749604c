package at.melnemex.mbanking.fragments

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.models.pfm.StatementCategory

/**
 * Category icon of the statement detail screen.
 *
 * Resolves the category's icon name to a drawable of the app and shows it tinted with [color];
 * shows nothing if there is no icon name or no matching drawable.
 */
@Composable
fun StatementCategoryIconComposable(color: Color, fragment: StatementDetailUiState, viewModel: StatementDetailFragment) {
    val category = fragment.statementCategory as StatementCategory?
    val icon = category?.icon
    if (icon != null) {
        val context: Context = viewModel.requireContext().applicationContext
        // getIdentifier returns 0 when the app has no drawable with this name. The check keeps
        // painterResource from being called with an invalid id.
        val resId = context.resources.getIdentifier(icon, "drawable", context.packageName)
        if (resId != 0) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it. Its size is fixed at 24dp.
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color
            )
        }
    }
}
