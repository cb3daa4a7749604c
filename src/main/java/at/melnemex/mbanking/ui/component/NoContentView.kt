/*
 * Fills the space and shows a centred message in the inverted dark content font, used when there
 * is nothing else to show.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import at.melnemex.mbanking.ui.theme.AppTypography

@Composable
fun NoContentView(message: String) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .clickable(
                    enabled = false,
                    onClick = remember { {} },
                ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = AppTypography.getFontContentDarkInverted(),
        )
    }
}
