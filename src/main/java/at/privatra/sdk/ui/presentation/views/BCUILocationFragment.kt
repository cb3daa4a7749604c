/*
 * Abstract fragment that obtains a device location and hands it to setLocation, falling back to
 * repository location data whenever a live location cannot be used. requestLocationPermission asks
 * for coarse location permission, requestLocationEnabled then checks that location services are
 * on, and requestLocation tries the last known fused location before starting a one-shot update
 * request. The shared locationCallback removes itself after delivering a result, and onPause
 * removes it as well. component must be assigned before repository, permissionService or
 * dialogService is read, because each getter resolves from it on every access.
 */
package at.privatra.sdk.ui.presentation.views

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.provider.Settings

import androidx.core.content.ContextCompat

import at.privatra.sdk.ui.R
import at.privatra.sdk.ui.business.BCUIIRepository
import at.privatra.sdk.ui.injection.BCUIComponent
import at.privatra.sdk.ui.presentation.extensions.isGooglePlayServicesAvailable
import at.privatra.sdk.ui.presentation.viewservices.BCUIIDialogService
import at.privatra.sdk.ui.presentation.viewservices.BCUILocationService
import at.privatra.sdk.ui.presentation.viewservices.BCUIPermissionService
import at.privatra.sdk.ui.presentation.viewservices.permission.BCUIPermissionResultHandler

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

abstract class BCUILocationFragment : BCUIPermissionFragment() {
    /**
     * Assigned in onCreate only when Play Services are available; while it is null, every call
     * made through ?. does nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var component: BCUIComponent

    val repository: BCUIIRepository
        get() = component.uiRepository()

    override val permissionService: BCUIPermissionService
        get() = component.permissionService()

    val dialogService: BCUIIDialogService
        get() = component.dialogService()

    /**
     * A single instance, so the object passed to requestLocationUpdates is the same one that
     * onPause and the callback itself later remove.
     */
    private val locationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult?) {
            // Takes the newest entry in the batch; a null result or an empty list passes null to
            // setLocation.
            val location = locationResult?.locations?.lastOrNull()
            setLocation(location)

            // Removing updates after the first result makes the request one-shot.
            fusedLocationClient?.removeLocationUpdates(this)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // When the provider reports no location, stop waiting and use the repository data
            // instead.
            if (!locationAvailability.isLocationAvailable) {
                fusedLocationClient?.removeLocationUpdates(this)
                applyRepositoryLocation()
            } else {
                super.onLocationAvailability(locationAvailability)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        if (context.isGooglePlayServicesAvailable()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        }
    }

    override fun onPause() {
        super.onPause()
        val context = requireContext()
        if (context.isGooglePlayServicesAvailable()) {
            // Cancels a pending one-shot request. If the fragment pauses before a result arrives,
            // setLocation is not called for that request.
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Receives a device location, the repository location data, or null.
     */
    abstract fun setLocation(location: Location?)

    fun applyRepositoryLocation() {
        setLocation(
            repository.getLocationData()
        )
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {

        // The override flag skips the permission, service and Play Services checks entirely.
        if (repository.getOverrideLocationData()) {
            applyRepositoryLocation()
            return
        }

        val coarsePermission = ContextCompat.checkSelfPermission(
                requireContext(), "android.permission.ACCESS_COARSE_LOCATION"
        )
        val locationEnabled = BCUILocationService().isLocationServiceEnabled(requireContext())

        // A live location needs both coarse permission and enabled location services.
        if (coarsePermission == PackageManager.PERMISSION_GRANTED && locationEnabled) {

            if (requireContext().isGooglePlayServicesAvailable()) {

                fusedLocationClient?.apply {
                    // Listeners registered with the activity are tied to its lifecycle; a cached
                    // location is delivered directly.
                    lastLocation?.addOnSuccessListener(
                            requireActivity()
                    ) { location: Location? ->
                        if (location != null) {
                            setLocation(location)
                        } else {
                            // Only when no cached location exists is a fresh request built:
                            // updates every 5000 ms, accepted as often as every 2000 ms, stopped
                            // by the callback after the first result.
                            val locationRequest = LocationRequest.create()
                            locationRequest.setPriority(100)
                            val updateIntervalMilliseconds: Long = 5000
                            locationRequest.setInterval(updateIntervalMilliseconds)


                            val fastestIntervalMilliseconds: Long = 2000
                            locationRequest.setFastestInterval(fastestIntervalMilliseconds)

                            fusedLocationClient?.requestLocationUpdates(
                                    locationRequest,
                                    locationCallback,
                                    Looper.myLooper()
                            )
                        }
                    }?.addOnFailureListener(requireActivity()) {
                        // A failed last-location task falls back to the repository location.
                        applyRepositoryLocation()
                    }
                }
            } else {
                applyRepositoryLocation()
            }
        } else {

            // For example, with permission missing, a rationale due and location enabled, nothing
            // is set here; every other combination falls back to the repository.
            if (shouldShowRequestPermissionRationale(
                            "android.permission.ACCESS_COARSE_LOCATION"
                    ) && locationEnabled
            ) {
                // rationale applies and location is enabled: nothing to do
            } else {
                applyRepositoryLocation()
            }
        }
    }

    /**
     * Reached after permission is granted. When services are off, a dialog offers the settings
     * screen or cancels to the repository location; opening settings does not call requestLocation
     * afterwards.
     */
    private fun requestLocationEnabled() {
        if (BCUILocationService().isLocationServiceEnabled(requireContext())) {
            requestLocation()
        } else {
            dialogService.showSystemAlert(-1,
                    getString(R.string.privatra_sdk_ui_permission_activate_location_title),
                    String.format(
                            getString(R.string.privatra_sdk_ui_permission_activate_location_message),
                            getApplicationName(requireContext())
                    ),
                    getString(R.string.privatra_sdk_ui_permission_dialog_open_settings),
                    { _state, _ ->
                        requireContext().startActivity(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        )
                    },
                    getString(R.string.privatra_sdk_ui_permission_dialog_cancel),
                    { _, _ ->
                        applyRepositoryLocation()
                    })
        }
    }

    fun requestLocationPermission() {

        BCUILocationService().isLocationPermissionDeclared(requireContext())

        // Check if repo wants to return default location
        if (repository.getOverrideLocationData()) {
            // The override is checked before any permission dialog is shown.
            applyRepositoryLocation()
            return
        }

        val applicationName = getApplicationName(context!!)
        // The title inserts the application name once, and the message inserts it twice.
        val dialogTitle = String.format(
                getString(R.string.privatra_sdk_ui_permission_request_coarse_location_title), applicationName
        )

        val dialogMessage = String.format(
                getString(R.string.privatra_sdk_ui_permission_request_coarse_location_message_webview),
                applicationName,
                applicationName
        )

        // Granting leads to the location-services check; both denied and notGranted fall back to
        // the repository location.
        permissionService.requestPermission(
                this, "android.permission.ACCESS_COARSE_LOCATION",
                object : BCUIPermissionResultHandler {
                    override fun granted() {
                        requestLocationEnabled()
                    }

                    override fun denied() {
                        applyRepositoryLocation()
                    }

                    override fun notGranted() {
                        applyRepositoryLocation()
                    }
                }, dialogTitle, dialogMessage, dialogTitle, dialogMessage
        )

    }
}
