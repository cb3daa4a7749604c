/*
 * Sets the footer container's top margin to each emitted value. The layoutParams are reassigned so
 * the new margin takes effect, and the cast requires a ConstraintLayout parent.
 */
package at.privatra.sdk.bluecodesdk.features.main

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.flow.FlowCollector

internal class FooterTopMarginCollector(
    private val fragment: MainFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        (fragment.binding.footerContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = value
            fragment.binding.footerContainer.layoutParams = this
        }
    }
}
