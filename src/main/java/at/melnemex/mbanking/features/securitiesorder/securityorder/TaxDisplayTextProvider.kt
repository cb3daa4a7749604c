/*
 * Resolves the tax option's display text resource to a localized string through the view model's
 * application, when invoked from composable code.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.runtime.Composable
import at.melnemex.mbanking.business.models.ReduceOldCapitalYieldsTax

class TaxDisplayTextProvider(
    private val viewModel: SecurityOrderViewModel,
    private val tax: ReduceOldCapitalYieldsTax,
) {
    @Composable
    operator fun invoke(): String {
        return viewModel.application.getString(tax.displayText)
    }
}
