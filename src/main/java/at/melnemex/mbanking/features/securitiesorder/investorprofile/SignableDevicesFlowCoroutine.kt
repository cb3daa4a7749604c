/*
 * Adapts the session service's RxJava device observable into a coroutine Flow, and the
 * subscription happens only when the flow is collected.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import at.melnemex.mbanking.models.AuthorizationDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

internal fun SignableDevicesFlowCoroutine(
    viewModel: InvestorProfileViewModel
): Flow<List<AuthorizationDevice>> {
    // The !! throws NullPointerException if sessionService is null.
    return (viewModel.sessionService!!.getSigningAuthorizationDevices() as io.reactivex.Observable<List<AuthorizationDevice>>).asFlow()
}
