/*
 * Adds a sticky header item to a lazy list that renders CustomStickyHeader with the given title
 * and highlight flag, so callers need not opt in themselves.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.customStickyHeader(
    title: String,
    highlighted: Boolean,
) {
    stickyHeader {
        CustomStickyHeader(
            title = title,
            highlighted = highlighted,
        )
    }
}
