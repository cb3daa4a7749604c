/*
 * Renders one advertisement article as a full-height box that reacts to taps. The article's image
 * is loaded through Coil with memory, disk and network caching, then fills the box and is cropped.
 * A progress indicator shows while the image loads. Tapping anywhere in the box hands the article
 * to onClick.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import at.melnemex.mbanking.models.NewsArticle
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Show an advertisment article page.
 */
@Composable
fun AdArticlePage(article: NewsArticle, onClick: (NewsArticle) -> Unit) {
    // The interaction source is remembered so the same one survives recomposition. Because
    // indication is null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Box stacks its children in order, so the headline, drawn after the image, lies over it at
    // the top start.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onClick(article)
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // show image...
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(article.imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = { CircularProgressIndicator() },
        )

        // show headline if present...
        if (article.headline.isNotBlank()) {
            // Blank headlines such as "" or "   " skip this call, so only the image shows.
            at.melnemex.mbanking.features.splash.SplashScreenHeadline(
                text = article.headline
            )
        }
    }
}
