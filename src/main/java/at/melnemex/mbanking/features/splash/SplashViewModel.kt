/*
 * Holds the splash screen's state as a SplashScreenUiState in uiStateFlow. Each action in onAction
 * and each session refresh replaces that state with an updated copy, and stateFlow merges the
 * repository's ad articles into it for the UI. Construction reads the launch count, the debug flag
 * and the onboarding items, and writes the new count back to preferences. It then refreshes the
 * session-derived flags, picks the SDK environment, and launches the SDK initializer and a state
 * observer in viewModelScope. The flavor and country checks are getters, so every read recomputes
 * them from the application.
 */
package at.melnemex.mbanking.features.splash

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEnvironment
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.repositories.SyncRepository
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment
import at.melnemex.mbanking.services.onboarding.OnboardingService
import at.melnemex.mbanking.services.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    internal val application: Application,
    internal val disposerService: DisposerServiceImpl,
    private val bankingSessionService: SessionManager,
    internal val repository: SyncRepository,
    private val preferenceHelper: SharedPreferencesSettings,
    onboardingService: OnboardingService,
) : ViewModel() {

    /**
     * Written by onAction, resetState and refreshSessionState. stateFlow replaces the newsArticles
     * field with the repository's list, so the value of that field here never reaches the UI.
     */
    internal val uiStateFlow = MutableStateFlow(SplashScreenUiState())

    /**
     * combine emits only after both sources have emitted. Until the articles flow produces a
     * value, stateFlow holds a default SplashScreenUiState, not the one built in init. Eagerly
     * starts collecting at construction and keeps collecting until viewModelScope is cancelled.
     */
    val stateFlow = combine(
        uiStateFlow,
        repository.adArticlesFlow,
    ) { uiState, articles ->
        uiState.copy(
            newsArticles = articles,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SplashScreenUiState()
    )


    /**
     * Clears only showRatingDialog. It runs as Reset after the in-app review flow finishes or
     * fails.
     */
    fun resetState() {
        uiStateFlow.update {
            it.copy(
                showRatingDialog = false
            )
        }
    }

    /**
     * Recomputed on every read. True only for the Dravolio or Bks flavor when the configured
     * country code equals Country.AT's code.
     */
    private val isAustrianUser: Boolean
        get() {
            return (ThemeAndFlavorResolver.isDravolioApp(application) || ThemeAndFlavorResolver.isBksApp(
                application
            ))
                    && Country.AT.code == ThemeAndFlavorResolver.getCountryCode(application)
        }
    /**
     * The HU Dravolio flavor always qualifies. Otherwise it depends on the session feature, so
     * refreshSessionState recomputes it.
     */
    private val isEamAvailable: Boolean
        get() {
            val same = ThemeAndFlavorResolver.isDravolioApp(application)
                    && Country.HU.code == ThemeAndFlavorResolver.getCountryCode(application)

            return same
                    || bankingSessionService.hasFeature(AppFeature.EAM)
        }

    init {
        // Read once at construction. It later decides which QR code patterns the permission
        // coroutine passes to the scanner.
        val isDebugActive = MelneMexApp.instance.isFileLoggingEnabled()
        // Only whether the onboarding list is empty is kept, and it becomes showOnBoardingScreens.
        val hasOnboardingItems = onboardingService.createOnboardingItems().isNotEmpty()
        uiStateFlow.update {

            // Every tenth launch the counter starts over and the rating dialog is requested
            val launchCount = preferenceHelper.launchCount
            var runOnboarding = false;
            // Example: a stored count of 9 becomes 10 with no dialog, while a stored 10 is reset
            // to 1 and sets showRatingDialog.
            if (launchCount < 10) {
                val newCount = preferenceHelper.launchCount + 1
                preferenceHelper.launchCount = newCount
            } else {
                preferenceHelper.launchCount = 1
                runOnboarding = true;
            }


            // isEamAvailable and isAustrianUser are written again by refreshSessionState straight
            // after this, together with isLoggedIn and isPrivatraVisible.
            it.copy(
                isEamAvailable = isEamAvailable,
                isDebugActive = isDebugActive,
                showRatingDialog = runOnboarding,
                showOnBoardingScreens = hasOnboardingItems,
                isAustrianUser = isAustrianUser
            )
        }

        refreshSessionState()
        // The result is cast to String, so a null or non-String value throws during construction
        // and the view model is not created.
        val endpoint = ThemeAndFlavorResolver.readBuildConfigField(
            application,
            "SDK_HOST"
        ) as String


        // Exhaustive when, so a new BankingEnvironment value needs a mapping here before this compiles.
        val environment = when (disposerService.getEnvironment()) {
            // Only CANCELLED selects production. COMPLETED and FORCED both run the SDK against the
            // sandbox.
            BankingEnvironment.COMPLETED -> BCUiEnvironment.SANDBOX
            BankingEnvironment.FORCED -> BCUiEnvironment.SANDBOX
            BankingEnvironment.CANCELLED -> BCUiEnvironment.PRODUCTION
        }
        DisposerServiceImpl.LOG.debug("Running SDK in environment: $environment")

        // The SDK initializer and the state observer run in separate coroutines, so neither waits
        // for the other. Both are cancelled when viewModelScope ends.
        viewModelScope.launch {
            PrivatraSdkInitializer(application, endpoint, environment).run()
        }


        viewModelScope.launch {
            SplashStateObserver(this@SplashViewModel).observe()
        }
    }

    /**
     * Maps each SplashEvent to a state change. Most branches copy uiStateFlow with one or two
     * fields changed. Each OpenQr call instead launches another SplashEventObserver, and earlier
     * observers keep running unless their observe call has returned.
     */
    fun onAction(action: SplashEvent) {
        when (action) {
            SplashEvent.OpenQr -> {
                // The catch covers only the launch call. Exceptions thrown inside observe go to
                // viewModelScope and are not caught here.
                try {
                    viewModelScope.launch {
                        SplashEventObserver(this@SplashViewModel).observe()
                    }
                } catch (e: Throwable) {
                    e.message
                }
            }

            is OnBooleanAction -> uiStateFlow.update {
                it.copy(
                    isQrButtonVisible = action.enabled
                )
            }

            is OnOpenQrCodeScanner -> uiStateFlow.update {
                it.copy(
                    openQrScanner = action.active
                )
            }

            SplashEvent.Refresh -> refreshSessionState()
            SplashEvent.Reset -> resetState()
            is SplashEvent.Logout -> {
                // Logout only marks the camera permission as already requested and changes no
                // session state here.
                uiStateFlow.update { it.copy(permissionAlreadyRequested = true) }
            }

            is OnShowCameraPermissionDialog -> uiStateFlow.update {
                it.copy(
                    showCameraPermissionDialog = action.show,
                )
            }

            is OnShowCameraPermissionPermanentlyDeniedDialog -> uiStateFlow.update {
                it.copy(
                    showCameraPermissionPermanentlyDeniedDialog = action.show,
                )
            }

            // Sets the login flag from the current session value.
            SplashEvent.Dismiss -> uiStateFlow.update { it.copy(isLoggedIn = bankingSessionService.isLoggedIn()) }
            // Sent after OnBoardingActivity is started, so the next resume does not start it
            // again.
            SplashEvent.DismissSplash -> uiStateFlow.update {
                it.copy(
                    showOnBoardingScreens = false
                )
            }

            // Opening the scanner sets openQrScanner. Both permission results clear it, and a
            // denial also raises the camera permission dialog.
            SplashEvent.OpenQrCodeScanner -> uiStateFlow.update { it.copy(openQrScanner = true) }
            SplashEvent.QrScannerPermissionGranted -> uiStateFlow.update { it.copy(openQrScanner = false) }
            SplashEvent.QrScannerPermissionDenied -> uiStateFlow.update {
                it.copy(openQrScanner = false, showCameraPermissionDialog = true)
            }
            // After a return from settings the dialog closes and permissionAlreadyRequested is
            // set. In SplashPermissionCoroutine this blocks another system request and sends the
            // next attempt to the granted or permanently-denied path.
            SplashEvent.QrScannerPermissionAfterSettings -> uiStateFlow.update {
                it.copy(showCameraPermissionDialog = false, permissionAlreadyRequested = true)
            }
            SplashEvent.ConfirmPermissionDialog -> uiStateFlow.update { it.copy(showCameraPermissionDialog = false) }
            SplashEvent.ConfirmPermissionPermanentlyDeniedDialog -> uiStateFlow.update {
                it.copy(showCameraPermissionPermanentlyDeniedDialog = false)
            }
            SplashEvent.ShowLogoutDialog -> uiStateFlow.update { it.copy(presentLogoutDialog = true) }
            SplashEvent.DismissLogoutDialog -> uiStateFlow.update { it.copy(presentLogoutDialog = false) }
        }
    }


    /**
     * Reads the session on every call, so Refresh on resume picks up changes to login and
     * features. isPrivatraVisible needs both the Austrian user check and the PRIVATRA feature, so
     * a non-Austrian user never sees it, whatever the session holds.
     */
    private fun refreshSessionState() {
        uiStateFlow.update {
            it.copy(
                isLoggedIn = bankingSessionService.isLoggedIn(),
                isEamAvailable = isEamAvailable,
                isAustrianUser = isAustrianUser,
                isPrivatraVisible = isAustrianUser && bankingSessionService.hasFeature(AppFeature.PRIVATRA)
            )
        }
    }


}
