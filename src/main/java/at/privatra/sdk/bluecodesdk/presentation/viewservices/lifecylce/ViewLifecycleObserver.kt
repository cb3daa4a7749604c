package at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository.ViewState

/**
 * Facility to determine the lifecycle of views. This is not the same as activity lifecycle and should only be used
 * for Fragments, as activities can be in foreground without fragments having handled the lifecycle change.
 */
class ViewLifecycleObserver(
    private val viewStateRepository: ViewStateRepository
) : DefaultLifecycleObserver {

    /**
     * View id to manage view state.
     */
    private var viewId: Int? = null

    /**
     * Initialize the lifecycle observer to register a focus change listener as well as store the view id.
     */
    fun init(view: View) {
        // This is the only assignment. Until init runs, every state update below is skipped.
        viewId = view.id
        view.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
            if (viewId != null) {
                // Window focus yields only FOCUSED or NOT_FOCUSED. PAUSED comes only from pausing
                // or hiding.
                val viewState = if (hasFocus) {
                    ViewState.FOCUSED
                } else {
                    ViewState.NOT_FOCUSED
                }

                viewStateRepository.updateViewState(viewId!!, viewState)
            }
        }
    }

    fun onHiddenChanged(hidden: Boolean) {
        if (viewId != null) {
            if (hidden) {
                viewStateRepository.updateViewState(viewId!!, ViewState.PAUSED)
            } else {
                viewStateRepository.updateViewState(viewId!!, ViewState.FOCUSED)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // PAUSED is recorded before super.onPause, while FOCUSED on resume is recorded after
        // super.onResume.
        if (viewId != null) {
            viewStateRepository.updateViewState(viewId!!, ViewState.PAUSED)
        }
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        if (viewId != null) {
            viewStateRepository.updateViewState(viewId!!, ViewState.FOCUSED)
        }
    }
}
