/*
 * Shows a full-screen lazy list for choosing one security from a portfolio, or none. The first row
 * clears the choice and each later row reports its own security to the listener. Highlighting
 * compares securities by identification, not by object identity.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import java.util.ArrayList

// Example entries; the screen below does not read this list.
private val initialSecurities: ArrayList<InvestmentPortfolioSecurity?> = arrayListOf(
    InvestmentPortfolioSecurity().apply {
        this.securityIdentification = "AT000000STR1"
        this.securityScheme = PortfolioSecurityIdScheme.findByCode("ISIN")
        this.shortDescription = "STRABAG SE AKT. O.N."
    }, InvestmentPortfolioSecurity().apply {
        this.securityIdentification = "AT000000STfdsR1"
        this.securityScheme = PortfolioSecurityIdScheme.findByCode("ISIN")
        this.shortDescription = "STRABAG SE Add. O.N."
    }
)

@Composable
fun OrderBookSecurityChooserScreen(
    items: ArrayList<InvestmentPortfolioSecurity?>?,
    selected: InvestmentPortfolioSecurity?,
    onItemSelectedListener: (InvestmentPortfolioSecurity?) -> Unit,
) {
    // The first row picks no security; each following row picks its security.
    LazyColumn(Modifier.fillMaxSize().padding(MaterialTheme.getExtendedTheme().dimensions.screenPadding)) {
        // A click reports null to the listener, and this row is highlighted only while selected is
        // null.
        item { OrderBookSecurityChooserItem(stringResource(R.string.statement_search_category_selection_none), selected == null) { onItemSelectedListener(null) } }
        // A null list yields only the none row. A row is highlighted when its identification
        // equals the selected one, so two entries sharing an identification are both highlighted.
        // A null entry matches when the selected security's identification is null.
        items(items.orEmpty()) { security ->
            OrderBookSecurityChooserItem(security?.shortDescription.orEmpty(), selected != null && security?.securityIdentification == selected.securityIdentification) { onItemSelectedListener(security) }
        }
    }
}
