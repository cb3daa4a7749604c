/*
 * Passes every activationResult value to TransactionResponseCoroutine and suspends until it is
 * cancelled.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ObserveTransactionResponseCoroutine(viewModel: InvestorProfileViewModel) {

    // collectLatest cancels the handling of the previous result as soon as a newer value arrives.
    viewModel
        .activationResult
        .asFlow()
        .collectLatest { it ->

            TransactionResponseCoroutine(viewModel, it as at.melnemex.mbanking.viewmodel.common.Result2<*>)

        }
}
