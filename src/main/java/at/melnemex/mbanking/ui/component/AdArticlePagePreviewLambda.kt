/*
 * Shows AdArticlePage with fixture data inside a Column painted with the theme background, so the
 * page can be seen without real article content.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.models.NewsArticle
import at.melnemex.mbanking.models.fixture

class AdArticlePagePreviewLambda {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixture supplies the article, and the empty lambda passed next ignores whatever
            // callback the page fires.
            val article: NewsArticle = NewsArticle.fixture()
            AdArticlePage(article, {})
        }
    }

}

// EOF
