/*
 * Declares the navigation destination for the camera scanner screen. It builds a route carrying
 * the scanner type and an optional list of QR code patterns, and reads those two values back out
 * of the navigation bundle. It then shows the scanner with a navigator that can send a String
 * result back to the previous screen. The names in the route template must match the keys used in
 * argsFrom and arguments, because the bundle is read by those same names.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.spec.Direction
import at.melnemex.mbanking.features.qrscanner.CameraScannerType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.qrscanner.CameraScannerScreen
import at.melnemex.mbanking.features.qrscanner.CameraScannerScreenArgs
import at.melnemex.mbanking.navtype.cameraScannerTypeNavType
import com.ramcosta.composedestinations.navargs.primitives.arraylist.DestinationsStringArrayListNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

object CameraScannerScreenDestination : TypedDestination<CameraScannerScreenArgs> {
    /**
     * The library matches incoming routes against this template, so the names in braces must equal
     * the keys read in argsFrom and declared in arguments.
     */
    override val route = "Camera Scanner Screen?type={type}&qrCodePatterns={qrCodePatterns}"
    override val baseRoute = "Camera Scanner Screen"

    // region Setup Navigation
    override fun invoke(navArgs: CameraScannerScreenArgs): Direction = with(navArgs) {
        invoke(type, qrCodePatterns)
    }

    /**
     * Each value passes through the same nav type that argsFrom and arguments use, so what is
     * written here is parsed back by the matching type. A call without patterns passes null for
     * qrCodePatterns.
     */
    operator fun invoke(type: CameraScannerType, qrCodePatterns: ArrayList<String>? = null): Direction =
        Direction("$baseRoute?type=${cameraScannerTypeNavType.serializeValue(type)}&qrCodePatterns=${DestinationsStringArrayListNavType.serializeValue(qrCodePatterns)}")

    @Composable
    override fun DestinationScope<CameraScannerScreenArgs>.Content() {
        CameraScannerScreen(
            navigator = resultBackNavigator<String>()
        )
    }

    /**
     * A missing type throws instead of falling back to a default. A missing qrCodePatterns simply
     * becomes null.
     */
    override fun argsFrom(bundle: Bundle?): CameraScannerScreenArgs = CameraScannerScreenArgs(
        type = cameraScannerTypeNavType.safeGet(bundle, "type") ?: throw RuntimeException("'type' argument is not mandatory and not nullable but was not present!"),
        qrCodePatterns = DestinationsStringArrayListNavType.safeGet(bundle, "qrCodePatterns")
    )
    // endregion

    // region Navigation Arguments Configuration
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") {
                type = cameraScannerTypeNavType
            },
            navArgument("qrCodePatterns") {
                type = DestinationsStringArrayListNavType
                // Only this argument is marked nullable, so type must always be supplied in the
                // route.
                nullable = true
            },
        )
    // endregion
}
