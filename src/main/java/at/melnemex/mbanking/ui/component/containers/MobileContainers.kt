package at.melnemex.mbanking.ui.component.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * A screen's body: a progress indicator while loading, nothing while an error is shown (the
 * screen's error handler shows it), else the content.
 */
@Composable
fun MobileContainer(loading: Boolean, showError: Boolean, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when {
            showError -> Unit
            loading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = getExtendedTheme(MaterialTheme).progressIndicatorColor
            )
            else -> content()
        }
    }
}

/** A screen's body on the given background. */
@Composable
fun MobileContainer(backgroundColor: Color, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.TopStart) {
        content()
    }
}

/** A list screen's body, shown as MobileContainer shows a screen's. */
@Composable
fun MobileListContainer(isLoading: Boolean, hasError: Boolean, content: @Composable () -> Unit) {
    MobileContainer(isLoading, hasError, content)
}
