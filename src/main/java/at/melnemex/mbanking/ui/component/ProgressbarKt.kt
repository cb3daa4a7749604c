/*
 * Draws a full-size overlay with a centered circular spinner in the extended theme's progress
 * color. The enabled flag only picks the backdrop: half-transparent white when true, fully
 * transparent when false, as the image loading slot uses it.
 */
@file:JvmName("ProgressbarKt")

package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun LoadingCircular(modifier: Modifier = Modifier, enabled: Boolean = true) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(if (enabled) Color.White.copy(alpha = 0.5F) else Color.Transparent)
            .clickable(
                enabled = false,
                onClick = {}
            ),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.getExtendedTheme().progressIndicatorColor
        )
    }
}

// EOF
