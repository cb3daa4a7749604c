/*
 * Renders one searched security as a list row: two lines of text in a column that takes the free
 * width, followed by a loading indicator at the end. The security is fixed when the object is
 * built, so each row needs its own instance.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.ui.component.LoadingIndicators
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

class SecurityItemContent(private val security: SearchedSecurity) {

    @Composable
    fun ColumnScope.Content() {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column all the width the indicator leaves, which keeps the
            // indicator at the row's end.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null isin shows as empty text on the right.
                RowTwoTexts(
                    leftText = security.name,
                    rightText = security.isin ?: "",
                    leftStyle = AppTypography.getFontContentDark(),
                    rightStyle = AppTypography.getFontContentDark()
                )
                // Shows the market as "name  (code)" with two spaces, beside the currency name,
                // and passes no explicit text styles.
                RowTwoTexts(
                    leftText = "${security.marketName}  (${security.marketCode})",
                    rightText = security.currencyName
                )
            }
            LoadingIndicators.Indicator(color = MaterialTheme.getExtendedTheme().iconTint())
        }
    }
}
