/*
 * Collects the view model's activationResult LiveData as a flow, passing each value, cast to
 * Result2, to a new TransactionResponseCollector; a value of another type throws.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.lifecycle.asFlow

internal class TransactionResponseObserver(
    private val viewModel: SecuritiesOrderInfoViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.activationResult
            .asFlow()
            .collect { TransactionResponseCollector(viewModel)(it as at.melnemex.mbanking.viewmodel.common.Result2<*>) }
    }
}
