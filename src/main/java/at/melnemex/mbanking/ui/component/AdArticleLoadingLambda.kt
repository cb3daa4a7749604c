package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.c_2

class AdArticleLoadingLambda {

    @Composable
    operator fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: c_2
    ) {
        // enabled = false shows the spinner without the white dimming overlay.
        LoadingCircular(enabled = false)
    }

}

// EOF
