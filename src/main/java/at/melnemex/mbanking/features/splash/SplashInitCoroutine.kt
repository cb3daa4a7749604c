/*
 * Sends OpenQr once, so the view model launches another SplashEventObserver coroutine in
 * viewModelScope.
 */
package at.melnemex.mbanking.features.splash

import kotlinx.coroutines.CoroutineScope

internal class SplashInitCoroutine(
    private val viewModel: SplashViewModel,
) {

    suspend fun run(scope: CoroutineScope) {

        viewModel.onAction(SplashEvent.OpenQr)
    }
}
