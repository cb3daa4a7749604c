/*
 * Fills a lazy list item with a circular loading indicator sized to the list's whole viewport
 * through fillParentMaxSize.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.ui.component.LoadingCircular

object DepotLoadingItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        LoadingCircular(
            modifier = Modifier.fillParentMaxSize()
        )
    }
}
