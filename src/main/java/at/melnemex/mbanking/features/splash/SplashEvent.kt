package at.melnemex.mbanking.features.splash

/**
 * Common base of splash screen events. Subclasses such as
 * OnShowCameraPermissionPermanentlyDeniedDialog carry the data; the objects below carry none.
 */
abstract class SplashEvent {
    object OpenQr : SplashEvent()
    object Refresh : SplashEvent()
    object Reset : SplashEvent()
    object Logout : SplashEvent()
    object Dismiss : SplashEvent()
    object DismissSplash : SplashEvent()
    object OpenQrCodeScanner : SplashEvent()
    object QrScannerPermissionGranted : SplashEvent()
    object QrScannerPermissionDenied : SplashEvent()
    object QrScannerPermissionAfterSettings : SplashEvent()
    object ShowLogoutDialog : SplashEvent()
    object DismissLogoutDialog : SplashEvent()
    object ConfirmPermissionDialog : SplashEvent()
    object ConfirmPermissionPermanentlyDeniedDialog : SplashEvent()
}
