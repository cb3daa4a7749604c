/*
 * Turns lifecycle states of views, keyed by integer id, into one visibility flow per id and a
 * combined flow that is true while any view is visible. Setting a view state or pinViewDidMount
 * recomputes every flow at once. Flows exist only for ids requested through getViewState, but the
 * states of other ids still count as focus.
 */
package at.privatra.sdk.bluecodesdk.business.viewstate

import at.privatra.sdk.bluecodesdk.business.uistate.UiStateLaunchBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ViewStateRepository(coroutineScope: CoroutineScope) {

    enum class ViewState {
        RESUMED,
        FOCUSED,
        NOT_FOCUSED,
        PAUSED
    }

    var pinViewDidMount = false
        set(value) {
            field = value
            updateVisibility()
        }
    private val _mainWebViewIsReady = MutableStateFlow(false)
    val mainWebViewIsReady get() = _mainWebViewIsReady

    private val viewStates = mutableMapOf<Int, ViewState>()
    private val visibilityFlows = mutableMapOf<Int, MutableStateFlow<Boolean>>()

    private val anyVisibleState = MutableStateFlow(false)
    val isVisible: StateFlow<Boolean> = anyVisibleState

    init {
        coroutineScope.launch {
            UiStateLaunchBlock(this@ViewStateRepository, 1).run()
        }
    }

    // Recomputes each view's visibility and whether any view is visible at all.
    private fun updateVisibility() {
        // An id with no state or PAUSED is hidden, and a FOCUSED id shows once the pin view has
        // mounted. Any other state shows while some id is FOCUSED. Example: id 1 FOCUSED and id 2
        // RESUMED, with the pin view not mounted, leave 1 hidden and 2 visible.
        visibilityFlows.forEach { (id, visibilityFlow) ->
            visibilityFlow.value =
                if (viewStates[id] == null || viewStates[id] == ViewState.PAUSED) {
                    false
                } else if (viewStates[id] == ViewState.FOCUSED) {
                    pinViewDidMount
                } else {
                    viewStates.containsValue(ViewState.FOCUSED)
                }
        }
        anyVisibleState.value = visibilityFlows.map { (_, visibilityFlow) ->
            visibilityFlow.value
        }.contains(true)
    }

    fun getViewState(id: Int): StateFlow<Boolean> {
        // A new flow starts false and is only filled on the next updateVisibility, even if a state
        // for this id is already stored.
        return visibilityFlows.getOrPut(id) { MutableStateFlow(false) }.asStateFlow()
        // view state is handled by [updateVisibility]
    }

    // update visibility states on view focus change
    fun updateViewState(id: Int, viewState: ViewState) {
        this.viewStates[id] = viewState
        updateVisibility()
    }
}
