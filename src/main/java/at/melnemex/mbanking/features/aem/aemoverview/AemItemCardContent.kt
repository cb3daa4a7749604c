/*
 * Draws the body of a product card. An image banner appears only when the product has a usable
 * image URL, followed by a full-width row that pairs the headline with a loading indicator. The
 * image loads asynchronously through Coil, so the banner box is laid out before the picture
 * arrives.
 */
package at.melnemex.mbanking.features.aem.aemoverview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.extendedTheme

class AemItemCardContent(val aemItem:EShopProductsItem) {
    @Composable
    operator fun invoke(modifierColumnScope: ColumnScope) {
        val appNewsImage = aemItem.imageUrl
        // A null, empty or whitespace-only URL skips the banner entirely, so the row becomes the
        // first child.
        if (!appNewsImage.isNullOrBlank()) {
            // The painter is remembered for the same model, so recomposition does not restart the
            // request.
            val painter = coil.compose.rememberAsyncImagePainter(
                model = aemItem.imageUrl,
                contentScale = ContentScale.Fit
            )
            // Crop fills the fixed 120 dp, full-width box, trimming whichever side overflows.
            Image(
                painter = painter,
                contentDescription = aemItem.headline,
                modifier = androidx.compose.ui.Modifier
                    .height(120.dp)
                    .fillMaxWidth(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop
            )
        }


        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .padding(MaterialTheme.extendedTheme.spacing().contentPadding),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            // A null headline shows empty text. weight(1f) gives the text the width left after the
            // indicator is measured, so long headlines wrap instead of pushing the indicator out.
            Text(
                text = aemItem.headline ?: "",
                modifier =
                    androidx.compose.ui.Modifier
                        .weight(1f)
                        .padding(MaterialTheme.extendedTheme.spacing().itemPadding),
                style = AppTypography.getFontContentDarkBold()
            )
            LoadingIndicators.Indicator(
                modifier = androidx.compose.ui.Modifier
                    .padding(MaterialTheme.extendedTheme.spacing().itemPadding)
            )
        }
    }
}
