/*
 * Renders one row of a lazy list for a search category. The index picks the security from
 * category.securities. It also keys a remembered EamNavigationAction that SearchedSecurityItem
 * receives. A divider styled by the extended theme follows each row, the last one included.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.business.models.SearchSecuritiesCategory
import at.melnemex.mbanking.features.eamoverviewscreen.EamNavigationAction
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.result.ResultBackNavigator
import at.melnemex.mbanking.business.models.SearchedSecurity

class SecurityItemContent(
    private val category: SearchSecuritiesCategory,
    private val resultBackNavigator: ResultBackNavigator<SearchedSecurity>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index must lie within category.securities; the caller's item count has to match
            // it.
            val security = category.securities[index]
            val eamNavigationAction =
                remember(index, resultBackNavigator, category) {
                    EamNavigationAction(index, 4, resultBackNavigator, category)
                }
            SearchedSecurityItem(security, eamNavigationAction)

            // Thickness and color both come from the extended theme, so every row divider matches.
            Divider(
                thickness = getExtendedTheme(MaterialTheme).dividerThickness(),
                color = getExtendedTheme(MaterialTheme).dividerColor(),
            )
        }
    }
}
