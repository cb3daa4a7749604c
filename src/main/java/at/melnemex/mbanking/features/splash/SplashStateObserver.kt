/*
 * Requests ads from the repository, then copies each article list emitted by its ad-articles flow
 * into the splash state's newsArticles, leaving other fields unchanged.
 */
package at.melnemex.mbanking.features.splash

import kotlinx.coroutines.flow.update

class SplashStateObserver(private val splashVm: SplashViewModel) : StateObserver {
    override suspend fun observe() {
        splashVm.apply {
            repository.retrieveAds()

            repository.adArticlesFlow.collect { articleList ->
                uiStateFlow.update {
                    it.copy(
                        newsArticles = articleList,
                    )
                }
            }
        }
    }
}
