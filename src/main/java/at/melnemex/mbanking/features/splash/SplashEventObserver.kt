package at.melnemex.mbanking.features.splash

class SplashEventObserver(private val splashVm: SplashViewModel) : StateObserver {
    override suspend fun observe() {
        splashVm.apply {
            // Writes the same newsArticles field as SplashStateObserver, so whichever flow emits
            // last wins.
            repository.syncEventsFlow.collect { eventList ->
                _state.update {
                    it.copy(
                        newsArticles = eventList,
                    )
                }
            }
        }
    }
}
