/*
 * Holds a reusable composable body for a row-scoped slot that draws a single drawable image.
 */
package at.melnemex.mbanking.features.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import at.melnemex.mbanking.R

/**
 * FillHeight scales the image to the slot's height while keeping its aspect ratio.
 */
val PrivatraButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painterResource(id = R.drawable.ic_privatra_button),
        "",
        contentScale = ContentScale.FillHeight,
    )
}
