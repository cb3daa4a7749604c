package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The callbacks of StatementListViewModel's statement requests, chosen by [kind]: 1 publishes the
 * loaded statements, 2 publishes the failure, and the others mark the request as started (as a
 * Consumer) or as finished (as an Action).
 */
class StatementsCallback(
    private val viewModel: StatementListViewModel,
    private val kind: Int,
) : Consumer<Any?>, Action {

    override fun accept(value: Any?) {
        when (kind) {
            1 -> viewModel.publishStatements(value as StatementsData)
            2 -> {
                StatementListViewModel.logger.error("Loading statements failed", value as Throwable)
                viewModel.isFetching = false
                viewModel.statementsLive.postValue(Result2.failure<StatementsData>(value))
            }
            else -> {
                viewModel.isFetching = true
                viewModel.loading.set(true)
            }
        }
    }

    override fun run() {
        viewModel.loading.set(false)
    }
}
