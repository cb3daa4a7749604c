package at.melnemex.mbanking.features.splash

import java.io.Serializable

/**
 * The defaults describe the initial splash state. Event-style flags such as
 * launchOnboardingActivityEvent stay true in every later copy until a copy sets them back to
 * false.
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
    val newsArticles: List<ArticleModel> = emptyList(),
    val error: Throwable? = null,
    val openQrScanner: Boolean = false,
    val handleEamQrCode: Boolean = false,

    val showCameraPermissionDialog: Boolean = false,
    val showCameraPermissionPermanentlyDeniedDialog: Boolean = false,
) : Serializable
