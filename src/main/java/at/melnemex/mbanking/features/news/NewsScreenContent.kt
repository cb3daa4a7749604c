/*
 * Shows the news screen by resetting the shared app bar to the news title and rendering a web
 * view. The title parameter is used as the URL passed to WebViewContent.
 */
package at.melnemex.mbanking.features.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.ui.component.WebViewContent

@Composable
fun NewsScreenContent(title: String) {
    val aState = ComposeLocals.LocalAppBarState.current
    // Because the key is Unit, the reset runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        NewsResetStateEffect(aState)
    }

    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WebViewContent(zoomControls = false, url = title)
    }
}
