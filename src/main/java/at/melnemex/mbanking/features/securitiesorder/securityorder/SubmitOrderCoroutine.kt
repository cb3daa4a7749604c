/*
 * Sets loading, verifies the state's current investment order on the IO dispatcher via
 * VerifyOrderContinuation, passes the result to applyVerification, then calls reset.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.repositories.VerifyOrderContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SecurityOrderViewModel.submitOrder() {
    setLoading()

    val state = stateFlow.value
    val investmentOrder = state.currentInvestmentOrder

    val verifyResult = withContext(Dispatchers.IO, VerifyOrderContinuation(repository, investmentOrder, false, null))

    applyVerification(verifyResult)

    reset()
}
