/*
 * Moves from the order info state to the summary screen once signing has reached a final status.
 * The state's fields are first copied into a SecuritiesOrderStagingArgs. Those args are then
 * mapped one by one onto the summary destination, so the screen receives exactly what the args
 * hold.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import at.melnemex.mbanking.destinations.SecuritiesOrderSummaryScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

suspend fun NavigateToOrderSummary(
    viewModel: SecuritiesOrderInfoState,
    navController: DestinationsNavigator
) {
    with(viewModel) {
        // Only accepted, failed or user-cancelled transactions lead on; any other status leaves
        // the screen in place.
        if (transactionStatus == TransactionStatus.ACCEPTED || transactionStatus == TransactionStatus.ERROR || transactionStatus == TransactionStatus.CANCELED_BY_USER) {
            val order = viewModel.order
            val navArgs =
                order?.let {
                    // The prospectus addition and informations are always passed as null.
                    // investmentAccount is force-unwrapped, so a present order with no account
                    // throws a NullPointerException here.
                    SecuritiesOrderStagingArgs(
                        order = it,
                        securitiesProspectusAddition = null,
                        tradeCenterDescription = viewModel.tradeCenter,
                        isCancelOrder = viewModel.isCancelOrder,
                        investmentAccount = viewModel.investmentAccount!!,
                        ownBond = viewModel.ownBond,
                        informations = null,
                        transactionStatus = transactionStatus,
                        investmentOrderResult = viewModel.investmentOrderResult,
                        showLawInformation = viewModel.showLawInformation,
                    )
                }
            // A null order gives null args and no navigation. dotsCount is not set above, so the
            // args class's default reaches the destination. onlyIfResumed skips the navigation
            // when the current entry is not resumed.
            navArgs?.let {
                navController.navigate(
                    SecuritiesOrderSummaryScreenDestination(
                        securitiesProspectusAddition = navArgs.securitiesProspectusAddition,
                        order = navArgs.order,
                        isCancelOrder = navArgs.isCancelOrder,
                        investmentAccount = navArgs.investmentAccount,
                        ownBond = navArgs.ownBond,
                        informations = navArgs.informations,
                        transactionStatus = navArgs.transactionStatus,
                        investmentOrderResult = navArgs.investmentOrderResult,
                        tradeCenterDescription = navArgs.tradeCenterDescription,
                        dotsCount = navArgs.dotsCount,
                        showLawInformation = navArgs.showLawInformation,
                    ),
                    onlyIfResumed = true
                )
            }
        }
    }
}
