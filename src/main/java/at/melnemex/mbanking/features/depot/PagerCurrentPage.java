/*
 * Reads the live position of a PagerState on each call, either as the whole current page or as a
 * fractional position.
 */
package at.melnemex.mbanking.features.depot;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerCurrentPage implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerCurrentPage(PagerState pagerState, int i) {
        this.kind = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.pagerState.getCurrentPage());
            default:
                PagerState pagerState = this.pagerState;
                float currentPage = pagerState.getCurrentPage();
                float currentPageOffsetFraction = pagerState.getCurrentPageOffsetFraction();
                // Adds the offset fraction to the page index, so the value follows the pager
                // mid-swipe; for example, page 2 with an offset of -0.25 yields 1.75.
                return Float.valueOf(currentPage + currentPageOffsetFraction);
        }
    }
}
