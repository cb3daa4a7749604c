/*
 * Declares the navigation destination for the device chooser screen, which takes one mandatory
 * path argument: a list of authorization devices. invoke hands the arguments to buildRoute, which
 * serializes the list into the route string. argsFrom reads the list back from a Bundle through
 * the same authorizationDeviceListNavType. Content passes the list and a result-back navigator to
 * DeviceChooserScreen, so the picked device goes back to whichever screen opened this one. The
 * string "listDevices" is the route placeholder, the navArgument name and the Bundle key, so all
 * three must stay the same.
 */
package at.melnemex.mbanking.destinations

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.sharedscreens.devicechooser.DeviceChooserScreen
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.navtype.authorizationDeviceListNavType
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object DeviceChooserScreenDestination : TypedDestination<DeviceListNavArgs> {

    /**
     * The single {listDevices} path placeholder makes the list required; a route without it does
     * not match this destination.
     */
    override val route = "Device Chooser Screen/" +
            "{listDevices}"

    override val baseRoute = "Device Chooser Screen"

    override fun invoke(navArgs: DeviceListNavArgs): Direction = buildRoute(navArgs.listDevices)

    @Composable
    override fun DestinationScope<DeviceListNavArgs>.Content() {
        val listDevices = navArgs.listDevices
        // Sends the chosen device back to the calling screen
        val resultNavigator =
            resultBackNavigator<AuthorizationDevice>()

        DeviceChooserScreen(resultNavigator, listDevices)
    }

    /**
     * No default value is declared, so navigation needs the list in every route, and argsFrom
     * treats it as mandatory.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("listDevices") {
                type = authorizationDeviceListNavType
            },
        )

    /**
     * Serializes each device with the nav type's delegate, joins the pieces with "%2C", wraps them
     * in brackets and passes the whole string through Uri.encode. Uri.encode also escapes the
     * brackets and the percent sign. For two devices serialized as a and b, the route becomes
     * "Device Chooser Screen/%5Ba%252Cb%5D". An empty list gives "Device Chooser Screen/%5B%5D".
     */
    fun buildRoute(listDevices: ArrayList<AuthorizationDevice>): com.ramcosta.composedestinations.spec.Direction {
        val navType = authorizationDeviceListNavType
        return com.ramcosta.composedestinations.spec.Direction(
            buildString {
                append("Device Chooser Screen")
                append("/")
                append(
                    Uri.encode(
                        "[" + listDevices.joinToString(separator = "%2C") { device ->
                            (navType.delegate as DefaultSerializableNavTypeSerializer).toRouteString(device)
                        } + "]"
                    )
                )
            },
        )
    }

    /**
     * A null bundle is handled like a missing value: both end in a RuntimeException, because the
     * list has no default to fall back on.
     */
    override fun argsFrom(bundle: Bundle?): DeviceListNavArgs {
        val navType = authorizationDeviceListNavType
        val listDevices =
            ((if (bundle != null) navType.get(bundle, "listDevices") else null) as ArrayList<AuthorizationDevice>?)
                ?: throw RuntimeException("'listDevices' argument is mandatory, but was not present!")
        return DeviceListNavArgs(listDevices = listDevices)
    }
}
