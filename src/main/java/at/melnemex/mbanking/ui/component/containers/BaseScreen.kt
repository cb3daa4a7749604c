/*
 * Wraps a screen's content and, each time the host activity resumes, finds or starts a Dynatrace
 * user action for the screen's session name and stores it on the activity. The injected
 * repository's entries map gives each session name a UUID, which is the key the action is looked
 * up by and registered under on the application. The content is called with the activity and the
 * latest lifecycle event.
 */
package at.melnemex.mbanking.ui.component.containers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.utility.rememberLifecycleEvent
import com.dynatrace.apm.uem.mobile.android.DynatraceUEM
import com.dynatrace.apm.uem.mobile.android.UemAction
import java.util.UUID

@Composable
fun BaseScreen(
    sessionName: String,
    content: @Composable (activity: ComposeScreensContainerActivity, event: Lifecycle.Event) -> Unit
) {
    val viewModel = hiltViewModel<DynatraceViewModel>()

    // The screen must be hosted in ComposeScreensContainerActivity, or this cast throws
    // ClassCastException.
    val activity = LocalContext.current as ComposeScreensContainerActivity

    val event = rememberLifecycleEvent()
    // Keyed on the event, so the effect restarts on every lifecycle change, but only ON_RESUME
    // does any work.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // One stable id per screen name, reused across resumes
            val uuid = viewModel.dynatraceRepository.entries.computeIfAbsent(sessionName) { UUID.randomUUID() } as UUID
            var agent: UemAction? = (activity.application as MelneMexApp).findAgent(uuid)
            // Set before the null check, so the activity never keeps a previous screen's action
            // while a new one is created.
            activity.uemAgent = agent
            if (agent == null) {
                agent = DynatraceUEM.enterAction(sessionName)
                activity.uemAgent = agent
                val application = activity.application as MelneMexApp
                application.agentsByUuid?.put(uuid, agent)
                agent!!.reportEvent("created $sessionName")
            } else {
                // A found action only gets a resume event, so one action spans repeated visits to
                // the screen.
                agent.reportEvent("Resume $sessionName")
            }
        }
    }

    // Called on every composition, whatever the event is, so content can react to the lifecycle
    // itself.
    content(activity, event)
}
