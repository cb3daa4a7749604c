package at.melnemex.mbanking.destinations

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NamedNavArgument
import at.melnemex.mbanking.activities.LogoutActivity
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * Logs the user out: entering it starts LogoutActivity, which sends the logout request and ends
 * the session. It takes no arguments and acts as its own Direction.
 */
object LogoutDestination : DestinationComposable,
    DirectionDestinationSpec,
    Direction {
    override val route = "logout"
    override val baseRoute = "logout"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val context = LocalContext.current
        // Keyed on Unit, so the logout starts once per entry.
        LaunchedEffect(Unit) {
            context.startActivity(Intent(context, LogoutActivity::class.java))
        }
    }

    override fun argsFrom(bundle: Bundle?) {}

    override val arguments: List<NamedNavArgument>
        get() = listOf()
}
