/*
 * Immutable snapshot of what the splash screen renders: visibility flags, dialog flags, one-off
 * navigation events, news articles and an error, replaced through copy by the observers.
 */
package at.melnemex.mbanking.features.splash

import at.melnemex.mbanking.models.NewsArticle
import java.io.Serializable

/**
 * Defaults give a logged-out state with nothing shown, no articles and no error; as
 * java.io.Serializable, every property, including the articles and the Throwable, must be
 * serializable too.
 */
data class SplashScreenUiState(
    val headline: String = "",
    val isLoggedIn: Boolean = false,
    val isQrButtonVisible: Boolean = false,
    val isHeadlineVisible: Boolean = false,
    val launchOnboardingActivityEvent: Boolean = false,
    val isDebugActive: Boolean = false,
    val presentLogoutDialog: Boolean = false,
    val privatraButtonEvent: Boolean = false,
    val showRatingDialog: Boolean = false,
    val showOnBoardingScreens: Boolean = false,
    val isPrivatraVisible: Boolean = false,
    val permissionAlreadyRequested: Boolean = false,
    val newsArticles: List<NewsArticle> = emptyList(),
    val error: Throwable? = null,
    val openQrScanner: Boolean = false,
    val handleEamQrCode: Boolean = false,
    val isEamAvailable: Boolean = false,
    val isAustrianUser: Boolean = false,

    val showCameraPermissionDialog: Boolean = false,
    val showCameraPermissionPermanentlyDeniedDialog: Boolean = false,
) : Serializable
