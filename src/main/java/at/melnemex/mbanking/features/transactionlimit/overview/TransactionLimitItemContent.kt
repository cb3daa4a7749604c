/*
 * Builds, from one TransactionLimitItem, a composable lambda meant to run inside a Column
 * (ColumnScope), so the caller chooses the surrounding container. The lambda draws the item's
 * image as a cropped 120dp-high banner across the full width, using the headline string as its
 * content description. Below it sits a row holding the headline text and an indicator at the end.
 * All paddings come from the extended theme dimensions, so their sizes follow the theme, not
 * literals here.
 */
package at.melnemex.mbanking.features.transactionlimit.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Transaction limit item content composable
 * Renders individual transaction limit items with image, text, and a trailing indicator
 *
 * Displays:
 * - Image at the top
 * - Headline text below the image
 * - Indicator at the end of the text row
 */
fun TransactionLimitItemContent(
    item: TransactionLimitItem,
): @Composable ColumnScope.() -> Unit =
    {
        // Image at top (120dp height)
        Image(
            painter = painterResource(id = item.imageResId),
            contentDescription = stringResource(id = item.headline),
            modifier = Modifier.height(120.dp).fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // Headline text and indicator
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(getExtendedTheme(MaterialTheme).dimensions().cardContentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight(1f) lets the Row measure the unweighted indicator first and give the text
            // only the remaining width, so a long headline wraps instead of pushing the indicator
            // off the row. The padding applies inside that share.
            Text(
                text = stringResource(id = item.headline),
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(getExtendedTheme(MaterialTheme).dimensions().itemPadding),
                style = AppTypography.getFontContentDarkBold(),
            )

            // This uses the same itemPadding as the text, and the Row aligns to Top, so the
            // indicator's top lines up with the first line of the headline.
            LoadingIndicators.Indicator(
                modifier =
                    Modifier.padding(
                        getExtendedTheme(MaterialTheme).dimensions().itemPadding,
                    ),
            )
        }
    }
