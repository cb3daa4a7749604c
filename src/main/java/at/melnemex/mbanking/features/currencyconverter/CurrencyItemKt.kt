/*
 * Draws one entry of a currency list: a favourite star, the country flag and the currency code on
 * the left, with the currency symbol and name stacked on the right. The star image depends on
 * isFavourite, and the flag drawable is found at runtime by resource name from the currency's
 * country. Spacing, colours and sizes all come from the extended Material theme. A divider is
 * drawn after the row, and a tap on the row calls onClick.
 */
package at.melnemex.mbanking.features.currencyconverter

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import java.util.Locale

@Composable
fun CurrencyItem(isFavourite: Boolean, currency: ConverterExchangeRateCurrency, onClick: () -> Unit) {

    val context: Context = LocalContext.current

    val icon = if (isFavourite) {
        R.drawable.ic_favourite_on
    } else {
        R.drawable.ic_favourite_off
    }

    // Flag drawables are named after the lower-cased country code, looked up without the file extension
    val flagFileName = "flag_${currency.country.lowercase(Locale.ROOT)}.xml"
    // The ".xml" suffix is cut at the last dot, so country "AT" gives "flag_at.xml", which is
    // looked up as drawable "flag_at" in this app's package.
    val id = context.resources.getIdentifier(
        flagFileName.substring(0, flagFileName.lastIndexOf(".")), "drawable", context.packageName
    )

    val theme = MaterialTheme
    // Modifier order matters here: background comes before padding, so it fills the padded area,
    // while clickable comes after padding, so the tap target is only the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = theme.getExtendedTheme().dimens().minItemHeight)
            .background(
                theme.getExtendedTheme().itemBackground()
            )
            .padding(theme.getExtendedTheme().dimens().itemPadding)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(theme.getExtendedTheme().dimens().spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "Star Image"
            )
            // A fixed width with FillWidth scales the flag's height to keep its aspect ratio.
            Image(
                painter = painterResource(id),
                contentDescription = "Flag Image",
                modifier = Modifier.width(theme.getExtendedTheme().dimens().flagWidth),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = currency.currency.currencyCode,
                style = AppTypography.getFontHeadlineDarkBold()
            )
        }
        // End alignment keeps the symbol and the name right-aligned against the row's edge.
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(theme.getExtendedTheme().dimens().spacingExtraSmall)
        ) {
            Text(
                text = currency.currency.symbol,
                style = AppTypography.getFontHeadlineDarkBold()
            )
            Text(text = currency.currencyName,
                style = AppTypography.getFontContentLightSmall())
        }
    }

    // The divider is emitted as a sibling after the Row, so it only sits below the row when the
    // caller lays children out vertically.
    Divider(
        thickness = theme.getExtendedTheme().dimens().dividerThickness(),
        color = theme.getExtendedTheme().dividerColor()
    )

}
