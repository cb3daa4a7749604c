/*
 * Supplies the background of a swipe-to-dismiss row, drawing the delete background from the stored
 * dismiss state whenever it is invoked in a RowScope.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import at.melnemex.mbanking.ui.component.SwipeToDeleteBackgroundContent

internal class SwipeDismissContent(private val `$dismissState`: SwipeToDismissBoxState, private val `$arity`: Int) {

    @Composable
    operator fun RowScope.invoke() {
        SwipeToDeleteBackgroundContent(dismissState = `$dismissState`)
    }

}
