/*
 * Defines the argument-free splash destination, which is itself a Direction and can be navigated
 * to directly. Content gives SplashScreen the navigator and a recipient for String results sent
 * back from CameraScannerScreenDestination.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.scope.resultRecipient
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.features.splash.SplashScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object SplashScreenDestination : DestinationComposable, com.ramcosta.composedestinations.spec.DirectionDestinationSpec, com.ramcosta.composedestinations.spec.Direction {
    override val route: String = "Splash Screen"
    override val baseRoute: String = "Splash Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>()

    /**
     * There are no arguments, so the Bundle is ignored and Unit is returned.
     */
    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The recipient receives the String that the camera scanner destination sends back as its
        // result.
        SplashScreen(
            navigator = destinationsNavigator,
            qrCodeResult = resultRecipient<CameraScannerScreenDestination, String>()
        )
    }

}
