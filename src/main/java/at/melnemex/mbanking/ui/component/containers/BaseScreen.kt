package at.melnemex.mbanking.ui.component.containers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.utility.rememberLifecycleEvent
import com.dynatrace.android.agent.p_2
import com.dynatrace.android.agent.u_2
import java.util.UUID

@Composable
fun BaseScreen(
    sessionName: String,
    content: @Composable (activity: ComposeScreensContainerActivity, event: Lifecycle.Event) -> Unit
) {
    val viewModel = hiltViewModel<DynatraceViewModel>()

    // Throws ClassCastException unless the screen is hosted in ComposeScreensContainerActivity.
    val activity = LocalContext.current as ComposeScreensContainerActivity

    val event = rememberLifecycleEvent()
    // Restarts on every lifecycle change, but only ON_RESUME acts, so each resume reuses or
    // creates this screen's agent.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // One stable id per screen name, reused across resumes
            val uuid = viewModel.dynatraceRepository.uuidsByName.computeIfAbsent(sessionName) { UUID.randomUUID() }
            var agent: p_2? = (activity.application as MelneMexApp).findAgent(uuid)
            activity.uemAgent = agent
            if (agent == null) {
                agent = u_2.a(sessionName)
                activity.uemAgent = agent
                val application = activity.application as MelneMexApp
                // When agentsByUuid is null the agent is not stored, so the next resume creates
                // another.
                application.agentsByUuid?.put(uuid, agent)
                agent!!.d("created $sessionName")
            } else {
                agent.d("Resume $sessionName")
            }
        }
    }

    content(activity, event)
}
