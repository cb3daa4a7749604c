package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Routes navigation requests to bottom sheets and external apps.
 */
interface NavigationService {
    /**
     * Requests a new navigation.
     */
    fun navigateTo(navRequest: NavigationRequest)

    /**
     * Subscribes to navigation requests.
     */
    suspend fun subscribeNavigation(navRequestFlow: Flow<*>)
}
