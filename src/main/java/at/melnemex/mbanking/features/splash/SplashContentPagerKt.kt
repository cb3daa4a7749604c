/*
 * Composable splash header that shows a loading spinner until the UI state has news articles, then
 * a horizontal pager that renders each page through AemComposeLambda. A column drawn on top holds
 * a menu button, the bank logo and, once articles exist, a worm page indicator. The caller's
 * PagerState is shared by the pager and the indicator, so the indicator follows swipes. Article
 * clicks pass the article body to onArticleClicked, and long-pressing the logo calls
 * onLogoLongPressed.
 */
package at.melnemex.mbanking.features.splash

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.drawerlayout.widget.DrawerLayout
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MaterialNavigationDrawerActivity
import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.features.aem.aemoverview.AemComposeLambda
import at.melnemex.mbanking.models.NewsArticle
import at.melnemex.mbanking.ui.component.LoadingCircular
import at.melnemex.mbanking.ui.component.WormIndicator
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * The opt-in covers the experimental HorizontalPager and PagerState APIs used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SplashContentPager(
    modifier: Modifier,
    state:PagerState,
    onLogoLongPressed:()->Unit,
    onArticleClicked:(link:String)->Unit,
    uiState: SplashScreenUiState,

    ) {

    val context = LocalContext.current
    // This is null when the hosting context is not a MaterialNavigationDrawerActivity, and then
    // layout is null as well; with no remember keys, it is resolved only on first composition.
    val activity = remember {
        context as? MaterialNavigationDrawerActivity
    }

    val layout = remember {
        activity?.findViewById<DrawerLayout>(R.id.root)
    }

    // Box stacks its children, so the spinner or pager is drawn first and the control column is
    // laid over it at the top start.
    Box (
        modifier = modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ){

        // With an empty article list, the spinner is centred in the caller's modifier stretched to
        // full height.
        if (uiState.newsArticles.isEmpty()){
            Box(
                modifier = modifier.fillMaxHeight(),
                contentAlignment = Alignment.Center
            ){

                LoadingCircular()
            }
        }else{
            // The page count comes from the passed state, not from this list.
            HorizontalPager(
                state = state,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxHeight()
            ) { page ->
                AemComposeLambda(4, uiState, { article: NewsArticle -> onArticleClicked(article.body) })(this, page)

            }
        }



        Column(
            modifier = Modifier.padding(vertical = 10.dp, horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Row(modifier = Modifier.fillMaxWidth()
                ,horizontalArrangement = Arrangement.SpaceBetween
                , verticalAlignment = Alignment.Top
            ) {

                // Keyed on layout, so it is rebuilt only if the looked-up DrawerLayout changes;
                // the resulting object is invoked as a function on each menu click.
                val toggleDrawer = remember(layout) { ActionTask(layout, 19) }
                IconButton(
                    onClick = { toggleDrawer() },
                    content = { Icon(Icons.Filled.Menu, contentDescription = null) }
                )


                // Remembered so the same interaction source survives recompositions; with
                // indication null, presses show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The logo has a fixed 48 by 139 dp box, and Fit scales the drawable to fit inside
                // it; the empty onClick means single taps do nothing.
                Image(
                    painterResource(id = R.drawable.logo_bank),
                    contentDescription = "",
                    modifier = Modifier
                        .height(48.dp)
                        .width(139.dp)
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {

                            },
                            onLongClick = onLogoLongPressed
                        )
                    ,
                    contentScale = ContentScale.Fit
                )

            }

            // Shown only when articles exist, matching the branch that shows the pager.
            if (uiState.newsArticles.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {

                    // The two 8.dp arguments are passed by position, along with the theme's
                    // primary colour.
                    WormIndicator(
                        state.pageCount,
                        state,
                        Modifier,
                        8.dp,
                        8.dp,
                        MaterialTheme.colorScheme.primary
                    )
                }
            }


        }

    }


}
