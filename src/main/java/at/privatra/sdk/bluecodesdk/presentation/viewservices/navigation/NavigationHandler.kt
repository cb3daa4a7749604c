/*
 * Fragment base that the navigation service finds by walking up parent fragments; mode defaults to
 * CONTAINER.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import androidx.fragment.app.Fragment

abstract class NavigationHandler: Fragment() {

    enum class Mode {
        CONTAINER,
        OVERLAY
    }

    var mode: Mode = Mode.CONTAINER
}
