/*
 * When the composition effect is disposed, this records the pager's current page into a shared
 * IntRef, so the page can be restored later. Every kind stores the same value.
 */
package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

internal class PagerPageEffect(private val pageHolder: Ref.IntRef, private val pagerState: PagerState, private val kind: Int) :
    DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> pageHolder.element = pagerState.currentPage
            else -> pageHolder.element = pagerState.currentPage
        }
    }
}
