/*
 * Requests an investor profile renewal for the selected device and stores the returned text
 * reference as the view model's transaction id.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import at.melnemex.mbanking.business.models.RenewInvestorProfileTransactionResult

suspend fun RenewProfileCoroutine(
    viewModel: InvestorProfileViewModel
) {
    try {
        viewModel.showLoading()
        // With a null device id no renewal is requested and transactionId keeps its old value, but
        // the clearLoading call below still runs.
        viewModel.selectedDevice.id?.let {
            viewModel.setLoading(true)
            val result: RenewInvestorProfileTransactionResult =
                viewModel.securitiesRepository.renewInvestorProfile(it)
            viewModel.logger.debug("renewProfile result: ${result.textReference}")
            viewModel.clearLoading()
            viewModel.transactionId = result.textReference
        }
        viewModel.clearLoading()
    } catch (e: Exception) {
        // Reset the loading flag, then let the caller see the failure
        viewModel.setLoading(false)
        throw e
    }

}
