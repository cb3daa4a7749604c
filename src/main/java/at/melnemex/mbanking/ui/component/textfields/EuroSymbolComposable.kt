/*
 * Draws a centered euro sign in the inverted dark content font. It is padded on both sides by the
 * theme's horizontal spacing, has no other vertical padding, and gets an extra 4 dp on top to
 * lower the glyph.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun EuroSymbolComposable() {
    Text(
        text = "\u20ac",
        modifier = Modifier.padding(horizontal = getExtendedTheme(MaterialTheme).spacing().horizontalPadding, vertical = 0.dp).padding(top = 4.dp),
        style = AppTypography.getFontContentDarkInverted(),
        textAlign = TextAlign.Center,
    )
}
