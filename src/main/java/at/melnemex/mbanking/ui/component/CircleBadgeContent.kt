/*
 * Defines a fixed badge that shows the digit 1 in white, aligned to the top start of its box.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

internal val CircleBadgeContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(color = Color.Red)
            .clip(CircleShape)
            .background(Color.Blue),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "1",
            color = Color.White
        )
    }
}
