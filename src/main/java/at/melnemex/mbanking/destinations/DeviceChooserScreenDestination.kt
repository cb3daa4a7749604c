package at.melnemex.mbanking.destinations

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.sharedscreens.devicechooser.DeviceChooserScreen
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.navtype.authorizationDeviceListNavType
import com.ramcosta.composedestinations.scope.b_2

/**
 * Its single path argument is mandatory, so the screen cannot open without a device list.
 */
object DeviceChooserScreenDestination : DestinationComposable {

    override val route = "Device Chooser Screen/" +
            "{listDevices}"

    override val name = "Device Chooser Screen"

    @Composable
    override fun b_2.Content() {
        // This cast throws ClassCastException unless the lazy value is a DeviceListNavArgs, the
        // type fromBundle returns.
        val listDevices = ((a as Lazy<*>).value as DeviceListNavArgs).listDevices
        // Sends the chosen device back to the calling screen
        val resultNavigator =
            kotlin.math.a_2.X(b(), AuthorizationDevice::class.java, navController, a(), currentComposer)

        DeviceChooserScreen(resultNavigator, listDevices)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("listDevices") {
                type = authorizationDeviceListNavType
            },
        )

    /**
     * Devices are wrapped in brackets and joined by "%2C" before encoding. An empty list gives
     * "[]", and two devices give "[<first>%2C<second>]".
     */
    fun buildRoute(listDevices: ArrayList<AuthorizationDevice>): com.ramcosta.composedestinations.spec.g_2 {
        val navType = authorizationDeviceListNavType
        return org.chromium.support_lib_boundary.util.b_2.e(
            buildString {
                append("Device Chooser Screen")
                append("/")
                append(
                    Uri.encode(
                        "[" + listDevices.joinToString(separator = "%2C") { device ->
                            (navType.serializer as com.jakewharton.retrofit2.adapter.rxjava2.e).i(device)
                        } + "]"
                    )
                )
            },
        )
    }

    /**
     * With a null bundle the lookup is skipped, and the mandatory check throws.
     */
    override fun fromBundle(bundle: Bundle?): Any {
        val navType = authorizationDeviceListNavType
        val listDevices =
            ((if (bundle != null) navType.get(bundle, "listDevices") else null) as ArrayList<AuthorizationDevice>?)
                ?: throw RuntimeException("'listDevices' argument is mandatory, but was not present!")
        return DeviceListNavArgs(listDevices = listDevices)
    }
}
