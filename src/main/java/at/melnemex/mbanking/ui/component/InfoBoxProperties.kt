/*
 * Holds the settings for an info box.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Colours and texts are composable lambdas, so they are resolved during composition where the
 * theme is available. Only the background and header colours have no default. The foreground and
 * description colours default to the theme's info box colours. The header, description, icon
 * colour and both buttons can be null.
 */
data class InfoBoxProperties(
    val backgroundColor: @Composable () -> Color,
    val foregroundColor: @Composable () -> Color = { getExtendedTheme(MaterialTheme).infoBoxColors.primary() },
    val icon: Int = R.drawable.icon_circle_info,
    val iconColor: (@Composable () -> Color)?,
    val headerColor: @Composable () -> Color,
    val description: (@Composable () -> String)? = null,
    val header: (@Composable () -> String)?,
    val descriptionColor: @Composable () -> Color = @Composable { getExtendedTheme(MaterialTheme).infoBoxColors.secondary() },
    val negativeBtn: ButtonInfoOption? = null,
    val positiveBtn: ButtonInfoOption? = null,
)
