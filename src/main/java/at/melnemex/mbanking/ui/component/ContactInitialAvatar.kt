/*
 * Draws a circular avatar that shows the first letter of a name in white, on either the given
 * colour or a colour computed from the name's characters. The default text size scales with the
 * avatar, so a 35 dp avatar gets 20 sp text.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.theme.AppTypography
import kotlin.math.abs

@Composable
fun ContactInitialAvatar(
    modifier: Modifier,
    name: String,
    color: Color?,
    size: Dp,
    style: TextStyle = AppTypography.getFontContentDark().copy(fontSize = (size.value / 1.75).sp),
) {
    // The computed colour is remembered per name, so the same name always gets the same colour and
    // it is only recalculated when name changes.
    val backgroundColor = color ?: remember(name) {
        // Derives a stable RGB colour from a hash of the name
        var hash = 0
        for (char in name) {
            // Before each step, a hash above the threshold is divided by 131.
            if (hash > 16393004) {
                hash /= 131
            }
            // Each step multiplies the hash by 31 and adds the character code, so the name "A"
            // gives 65.
            hash = (hash shl 5) - hash + char.code
        }
        // This keeps rgb between 0 and 16777215, so each masked byte falls in 0 to 255; 65 becomes
        // red 0, green 0, blue 65/255.
        val rgb = abs(hash) % 16777216
        Color(
            red = ((rgb and 0xFF0000) shr 16) / 255f,
            green = ((rgb and 0xFF00) shr 8) / 255f,
            blue = (rgb and 0xFF) / 255f,
            alpha = 1f,
        )
    }

    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // An empty name shows empty text.
        Text(
            text = name.take(1).uppercase(),
            color = Color.White,
            style = style,
        )
    }
}
