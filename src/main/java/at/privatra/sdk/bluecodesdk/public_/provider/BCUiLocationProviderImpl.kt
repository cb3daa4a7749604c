/*
 * Resolves a device location for callers by combining an Android permission prompt, a
 * location-service check and a configured default location. getLocation chooses among three paths:
 * the configured default only, a direct fetch that falls back to the default, or a permission
 * request followed by a service check and a fetch. Permission prompts go through
 * requestPermission, which raises a PermissionRequest and maps its result onto the caller's
 * callbacks or onto a settings screen. Every suspend call is started on the injected
 * coroutineScope.
 */
package at.privatra.sdk.bluecodesdk.public_.provider

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Settings and LocationService come from Koin injection, so a Koin context must be running before
 * any method that reads them is called.
 */
public class BCUiLocationProviderImpl(
    private val context: Context,
    private val permissionRequest: ViewRequestImpl<PermissionRequest>,
    messageRequest: ViewRequestImpl<MessageRequest>,
    internal val coroutineScope: CoroutineScope,
) : BCUiLocationProvider,
    KoinComponent {

    /**
     * Resolved lazily on first access through Koin's inject delegate.
     */
    private val settingsRepository: SettingsRepository by inject()
    internal val locationService: LocationService by inject()

    /**
     * Starts setting dialog screen for turning on location access permission for the app on device
     */
    internal fun onPermanentlyDeniedDialog() {
        val intent: Intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK is needed because context may not be an Activity, and starting an activity from
        // a non-Activity context requires this flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    /**
     * Request location permission from android device
     */
    internal suspend fun requestPermission(
        askPermissionRationale: Boolean,
        success: () -> Unit,
        error: (BCUiError) -> Unit
    ) {
        // Only coarse location is requested, so a fetched location can be approximate.
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

        val request = PermissionRequest(
            permissions,
            askPermissionRationale
        ) { result: PermissionRequest.PermissionResult ->
            when (result) {
                PermissionRequest.PermissionResult.GRANTED -> success.invoke()
                PermissionRequest.PermissionResult.DENIED -> error.invoke(BCUiLocationPermissionError)
                // A rationale result starts a second request with askPermissionRationale set to
                // true, carrying the same callbacks.
                PermissionRequest.PermissionResult.ASK_PERMISSION_RATIONALE -> onShowExplanation(success, error)
                // On this path neither success nor error is invoked; the user is sent to the app's
                // settings page.
                PermissionRequest.PermissionResult.PERMANENTLY_DENIED -> onPermanentlyDeniedDialog()
            }
        }

        permissionRequest.raise(request)
    }

    /**
     * Starts settings dialog screen for turning on location service on device
     */
    internal fun onLocationServiceDisabled() {
        val intent: Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Requests the permission again, this time with the rationale shown
     */
    internal fun onShowExplanation(success: () -> Unit, error: (BCUiError) -> Unit) {
        // requestPermission is a suspend function and this is called from a plain callback, so it
        // is launched as a new coroutine.
        coroutineScope.launch(block = {
            requestPermission(true, success, error)
        })
    }

    /**
     * Falls back to the configured defaultLocation; when none is configured, the caller gets
     * BCUiLocationPermissionError.
     */
    internal fun setDefaultLocation(success: (Location) -> Unit, error: (BCUiError) -> Unit) {
        settingsRepository.config.defaultLocation?.let { defaultLocation: Location ->
            success.invoke(defaultLocation)
        }
            ?: error.invoke(BCUiLocationPermissionError)
    }

    /**
     * @see BCUiLocationProvider.getLocation
     */
    override fun getLocation(
        success: (Location) -> Unit,
        error: (BCUiError) -> Unit,
        forceLocationRequest: Boolean
    ) {
        // When forceDefaultLocation is set, no permission or device lookup happens at all, even if
        // forceLocationRequest is true.
        if (settingsRepository.config.forceDefaultLocation) {
            settingsRepository.config.defaultLocation?.let { defaultLocation: Location ->
                success.invoke(defaultLocation)
            }
                ?: error.invoke(BCUiLocationPermissionError)
        } else if (!forceLocationRequest) {
            // Skips the permission prompt and asks LocationService directly; a null result falls
            // back to the default location.
            coroutineScope.launch {
                locationService.getLocation()?.let { location: Location -> success.invoke(location) }
                    ?: setDefaultLocation(success, error)
            }
        } else {
            coroutineScope.launch {
                // The first request is made without the rationale; a rationale result re-enters
                // through onShowExplanation.
                requestPermission(false, {
                    if (locationService.isLocationServiceEnabled()) {
                        coroutineScope.launch {
                            locationService.getLocation()?.let { location: Location -> success.invoke(location) }
                                ?: setDefaultLocation(success, error)
                        }
                    } else {
                        coroutineScope.launch {
                            // With the service off, the location settings screen opens and neither
                            // callback is invoked.
                            onLocationServiceDisabled()
                        }
                    }
                }, {
                    // A denied permission does not reach the caller as an error unless no default
                    // location is configured.
                    setDefaultLocation(success, error)
                })
            }
        }
    }

    /**
     * @see BCUiLocationProvider.requestLocationPermission
     */
    override fun requestLocationPermission(success: () -> Unit, error: (BCUiError) -> Unit) {
        coroutineScope.launch(block = {
            requestPermission(false, { success.invoke() }, { error.invoke(it) })
        })
    }

    /**
     * @see BCUiLocationProvider.requestLocationService
     */
    override fun requestLocationService(success: () -> Unit, error: (BCUiError) -> Unit) {
        // Success fires only when the service is already on; otherwise the settings screen opens
        // and neither callback runs.
        coroutineScope.launch(block = {
            if (locationService.isLocationServiceEnabled()) {
                success.invoke()
            } else {
                onLocationServiceDisabled()
            }
        })
    }
}
