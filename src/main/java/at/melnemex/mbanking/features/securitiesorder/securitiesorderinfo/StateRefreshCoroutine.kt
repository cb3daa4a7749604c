/*
 * Fills the view model's UI state from its stagingArgs, copying the order, account, status and
 * display values across in one update. Each call to run reads stagingArgs as they are at that
 * moment.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import kotlinx.coroutines.flow.update

class StateRefreshCoroutine(
    private val viewModel: SecuritiesOrderInfoViewModel,
) {
    fun run() {
        // update retries the lambda if another writer changes the state at the same time, and copy
        // leaves unlisted fields such as loading, error and devices as they were.
        viewModel.uiState.update {
            it.copy(
                    informations = viewModel.stagingArgs.informations as List<at.melnemex.mbanking.business.models.MobileConstraintInformation>?,
                    transactionStatus = viewModel.stagingArgs.transactionStatus,
                    order = viewModel.stagingArgs.order,
                    securitiesProspectusAddition = viewModel.stagingArgs.securitiesProspectusAddition,
                    tradeCenter = viewModel.stagingArgs.tradeCenterDescription,
                    ownBond = viewModel.stagingArgs.ownBond,
                    investmentAccount = viewModel.stagingArgs.investmentAccount,
                    isCancelOrder = viewModel.stagingArgs.isCancelOrder,
                    investmentOrderResult = viewModel.stagingArgs.investmentOrderResult,
                    // Treated as accepted when there is no prospectus addition and the order is not an own bond
                    acceptedOwnBond = viewModel.stagingArgs.securitiesProspectusAddition.isNullOrBlank() && !viewModel.stagingArgs.ownBond,
                    showLawInformation = viewModel.stagingArgs.showLawInformation
            )

        }
    }
}
