/*
 * Provides a single device location through a suspending call backed by the Google Play Services
 * fused location client. getLocation launches a collector that waits at most 7 seconds for the
 * first value on the shared lastLocation flow. It then either asks the fused client for its last
 * known location or emits null when Play Services, both location providers or coarse location
 * permission are missing. The first value the collector receives resumes the caller, and a timeout
 * resumes it with null. The fused client is created once in init and stays null without Play
 * Services.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver

import at.privatra.sdk.bluecodesdk.presentation.extensions.isGooglePlayServicesAvailable

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class LocationServiceImpl(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
): LocationService, LifecycleObserver {

    private val locationRequest: LocationRequest
    private var fusedClient: FusedLocationProviderClient? = null

    /**
     * Has no replay buffer, so a value reaches only collectors already subscribed when it is
     * emitted; getLocation launches its collector before the code that emits.
     */
    internal val lastLocation: MutableSharedFlow<Location?> = MutableSharedFlow()

    private val fusedLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            if (!locationAvailability.isLocationAvailable) {
                fusedClient?.removeLocationUpdates(this)
                coroutineScope.launch { lastLocation.emit(null) }
            }
            else {
                super.onLocationAvailability(locationAvailability)
            }
        }
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.i("Location found: ${locationResult.lastLocation}")
            coroutineScope.launch { lastLocation.emit(locationResult.lastLocation) }
            fusedClient?.removeLocationUpdates(this)
        }
    }

    init {
        locationRequest = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5000)
            .setFastestInterval(2000)

        // Without Play Services fusedClient stays null, and getLocation then takes its else branch
        // and emits null itself.
        if (context.isGooglePlayServicesAvailable()) {
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
        }
        else {
            coroutineScope.launch { lastLocation.emit(null) }
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): Location? {
        return suspendCoroutine { continuation ->
            coroutineScope.launch {
                // Bounds the wait: if nothing is emitted within 7000 ms, location is null and the
                // caller resumes with null instead of staying suspended.
                val location = withTimeoutOrNull(7000) {
                    lastLocation.first()
                }
                continuation.resume(location)
            }

            // All three checks must pass. For example, with permission granted but the network
            // provider off, isLocationServiceEnabled is false and null is emitted.
            if (context.isGooglePlayServicesAvailable() && isLocationServiceEnabled()
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                // The fused last known location can be null when none is cached, and that null is
                // emitted as is.
                fusedClient?.lastLocation?.addOnSuccessListener({ location  ->
                    coroutineScope.launch { lastLocation.emit(location) }
                })
            }
            else {
                coroutineScope.launch { lastLocation.emit(null) }
            }
        }
    }

    override fun isLocationServiceEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True only when both providers are on. GPS on with network off gives false.
        return gpsEnabled && networkEnabled
    }
}
