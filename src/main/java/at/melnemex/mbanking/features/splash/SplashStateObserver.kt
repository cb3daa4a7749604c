package at.melnemex.mbanking.features.splash

class SplashStateObserver(private val splashVm: SplashViewModel) : StateObserver {
    override suspend fun observe() {
        splashVm.apply {
            repository.retrieveAds2()

            // collect suspends until the flow completes, so observe() returns only then. Each
            // emitted list replaces newsArticles.
            repository.adArticlesFlow.collect { articleList ->
                _state.update {
                    it.copy(
                        newsArticles = articleList,
                    )
                }
            }
        }
    }
}
