package at.privatra.sdk.bluecodesdk.presentation.viewservices.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest.PermissionResult.ASK_PERMISSION_RATIONALE
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest.PermissionResult.GRANTED
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest.PermissionResult.PERMANENTLY_DENIED
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto.ACCEPTED
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto.NOT_REQUESTED
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto.NOT_SUPPORTED
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto.REJECTED
import at.privatra.sdk.bluetooth.BCBluetoothManager

/**
 * Without currentFragment no launcher is registered and requests are not executed. The status
 * methods still work from the given context.
 */
internal class PermissionServiceImpl(
    private val currentFragment: Fragment? = null,
    private val userRepository: UserRepository,
    private val bluetoothManager: BCBluetoothManager,
    private val settingsRepository: SettingsRepository,
) : PermissionService {

    /**
     * Holds the latest request so the launcher callback can report to it. A newer request
     * overwrites it before an earlier dialog returns.
     */
    private var pendingRequest: PermissionRequest? = null

    /**
     * Registration happens at construction because the Activity Result API accepts it only before
     * the fragment reaches STARTED.
     */
    private val permissionLauncher = currentFragment?.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        // First, check if all permissions are granted
        if (permissions.all { it.value }) {
            pendingRequest?.result(PermissionRequest.PermissionResult.GRANTED)
            return@registerForActivityResult
        }

        // If not, find the ones that are not granted
        val unGrantedPermissions = permissions.filter { !it.value }
        // Get the activity from the fragment
        val activity = currentFragment.activity

        // If activity is null, we can't continue
        requireNotNull(activity) {
            "Activity is null"
        }

        // Get all the unGranted permissions that are permanently denied
        val permanentlyDeniedPermissions =
            unGrantedPermissions.filter { permission ->
                // If the user has denied the permission, but not permanently, the
                // rationale check will be true.
                // If the user has permanently denied the permission, the
                // rationale check will be false.
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permission.key
                )
            }

        // If there are any permanently denied permissions, call
        // the result with the permanently denied result
        if (permanentlyDeniedPermissions.isNotEmpty()) {
            pendingRequest?.result(PermissionRequest.PermissionResult.PERMANENTLY_DENIED)
            return@registerForActivityResult
        }

        // If the caller has set the askPermissionRationale
        // flag to true in the PermissionRequest, the result
        // will be set to ASK_PERMISSION_RATIONALE still
        if (pendingRequest?.askPermissionRationale == true) {
            pendingRequest?.result?.invoke(PermissionRequest.PermissionResult.ASK_PERMISSION_RATIONALE)
            return@registerForActivityResult
        }

        // In the end, it means the permissions are just denied, not permanently.
        // If the user did not want to ask for permissions rationale, there is nothing
        // left to do
        pendingRequest?.result(PermissionRequest.PermissionResult.DENIED)
    }

    internal fun executePermissionRequest(request: PermissionRequest) {
        // Without a fragment or an attached activity nothing runs, and result is never called.
        currentFragment?.activity?.let { activity ->
            pendingRequest = request

            // Collect all not granted permissions
            val deniedPermissions = request.permissions
                .filter {
                    // Blank entries are skipped. If every entry is blank or already granted, the
                    // request resolves as GRANTED without a dialog.
                    !it.isBlank() &&
                        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
                }

            // The first part holds permissions the user denied once, whose rationale Android would
            // show. Before a request a permanent denial reads like a first one; the launcher
            // callback tells them apart.
            val (permanentlyDenied, notPermanentlyDenied) = deniedPermissions.partition {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }

            // Android may request one out of a group of permissions, so we can only check
            // if they are deactivated.
            when {
                // The lambda is only called, if one or more permissions are not granted
                deniedPermissions.isEmpty() -> {
                    request.result(GRANTED)
                }

                // A permission denied once ends the request here only when the caller shows the
                // rationale; otherwise the system dialog asks again.
                permanentlyDenied.isNotEmpty() && request.askPermissionRationale -> {
                    request.result(ASK_PERMISSION_RATIONALE)
                }

                // When the caller sets this flag, the request ends here without a system dialog
                // and the caller decides what to show.
                request.askPermissionRationale -> {
                    request.result(ASK_PERMISSION_RATIONALE)
                }

                else -> {
                    // Only the permissions not yet granted are requested. The launcher callback
                    // then reports to pendingRequest.
                    permissionLauncher?.launch(deniedPermissions.toTypedArray())
                }
            }
        }
    }

    /**
     * The order is hardware, then whether the user was already asked, then the actual grant.
     * NOT_SUPPORTED wins even if the flag is set.
     */
    override fun bluetoothPermissionStatus(context: Context): PermissionResultTypeDto {
        return when {
            !bluetoothManager.hardwareSupportsBluetooth() -> NOT_SUPPORTED
            !userRepository.requestedBluetoothPermission -> NOT_REQUESTED
            // A null list from the manager counts as ACCEPTED. An empty list does too, because
            // all() on an empty list is true.
            bluetoothManager.getBluetoothPermissions()?.all {
                isPermissionGranted(context, it)
            } ?: true -> ACCEPTED

            else -> REJECTED
        }
    }

    override fun cameraPermissionStatus(context: Context): PermissionResultTypeDto {
        return when {
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) -> {
                NOT_SUPPORTED
            }

            !userRepository.requestedCameraPermission -> {
                NOT_REQUESTED
            }

            else -> if (isPermissionGranted(
                    context,
                    Manifest.permission.CAMERA
                )
            ) ACCEPTED else REJECTED
        }
    }

    override fun isPermissionGranted(
        customContext: Context?,
        permission: String
    ): Boolean {
        // The fragment's application context wins over customContext. The result is false when
        // neither context is available.
        val context = currentFragment?.activity?.applicationContext ?: customContext
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    override fun locationPermissionStatus(context: Context): PermissionResultTypeDto {
        return when {
            // Only ACCESS_COARSE_LOCATION decides between ACCEPTED and REJECTED.
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION) -> {
                NOT_SUPPORTED
            }

            !userRepository.requestedLocationPermission -> {
                NOT_REQUESTED
            }

            else -> if (isPermissionGranted(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) ACCEPTED else REJECTED
        }
    }

    override fun notificationPermissionStatus(context: Context): PermissionResultTypeDto {
        // The config is checked first, so with payment-success notifications disabled the result
        // is NOT_SUPPORTED on every API level and grant state.
        return if (!settingsRepository.config.sendNotificationOnPaymentSuccess) {
            NOT_SUPPORTED
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Given that there was no permission status for notifications in pre-sdk 33 versions, we set it to accepted
            ACCEPTED
        } else if (!userRepository.requestedNotificationPermission) {
            NOT_REQUESTED
        } else if (isPermissionGranted(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            ACCEPTED
        } else {
            REJECTED
        }
    }

    override suspend fun subscribePermissionRequest(
        viewRequest: ViewRequest<PermissionRequest>
    ) {
        // Requests are handled one at a time on the collecting coroutine, in emission order.
        viewRequest.notifications
            .collect { executePermissionRequest(it) }
    }
}
