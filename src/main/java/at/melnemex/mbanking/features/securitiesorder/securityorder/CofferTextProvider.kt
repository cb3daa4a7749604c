/*
 * Resolves the coffer's display text resource to a localized string through the view model's
 * application, when invoked from composable code.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.runtime.Composable
import at.melnemex.mbanking.business.models.PreferredCapitalYieldsTaxCoffer

class CofferTextProvider(
    private val viewModel: SecurityOrderViewModel,
    private val coffer: PreferredCapitalYieldsTaxCoffer,
) {
    @Composable
    operator fun invoke(): String {
        return viewModel.application.getString(coffer.displayText)
    }
}
