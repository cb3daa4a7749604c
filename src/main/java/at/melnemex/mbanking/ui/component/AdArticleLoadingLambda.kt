/*
 * Fills the loading slot of a Coil subcompose image with a progress spinner.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

class AdArticleLoadingLambda {

    @Composable
    operator fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading
    ) {
        // Passing false leaves the backdrop transparent, so no white veil covers the image area.
        LoadingCircular(enabled = false)
    }

}

// EOF
