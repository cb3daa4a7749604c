/*
 * Fetches the investor profile through the view model's securities repository, and any failure
 * propagates to the caller, such as LoadDevicesCoroutine.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import at.melnemex.mbanking.business.models.InvestorProfile

internal suspend fun PreloadRepositoryCoroutine(
    viewModel: InvestorProfileViewModel
): InvestorProfile {
    val repo = viewModel.securitiesRepository

    return repo.getInvestorProfile()
}
