/*
 * Lazy-list item showing a loading spinner, sized by fillParentMaxSize to the whole list viewport
 * rather than a single row.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import at.melnemex.mbanking.ui.component.LoadingCircular

object SearchSecurityLoadingItemLambda {
    @Composable
    operator fun LazyItemScope.invoke() {
        LoadingCircular(modifier = Modifier.fillParentMaxSize())
    }

}
