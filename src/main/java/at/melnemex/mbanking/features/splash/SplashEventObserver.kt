/*
 * Feeds each value from the repository's sync-event flow into the splash state's error field.
 */
package at.melnemex.mbanking.features.splash

import kotlinx.coroutines.flow.update

class SplashEventObserver(private val splashVm: SplashViewModel) : StateObserver {
    override suspend fun observe() {
        splashVm.apply {
            repository.syncEventsFlow.collect { eventList ->
                uiStateFlow.update {
                    // update retries this copy on concurrent changes, so fields set by other
                    // observers survive.
                    it.copy(
                        error = eventList,
                    )
                }
            }
        }
    }
}
