/*
 * Draws a one-dp horizontal separator by layering two full-width boxes inside a one-dp outer box,
 * colored with the theme's primary and secondary separator colors.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.appColors

object SeparatorUi {

    @Composable
    fun drawSeparator() {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        ) {

            // Box stacks its children at one origin, so both layers share this strip and the later
            // one is drawn on top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.appColors().separatorPrimary())
            )

            // Padding comes before background, so the secondary color fills only the area left
            // inside the padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(
                        bottom = 1.dp
                    )
                    .background(MaterialTheme.appColors().separatorSecondary())
            )

        }
    }
}
