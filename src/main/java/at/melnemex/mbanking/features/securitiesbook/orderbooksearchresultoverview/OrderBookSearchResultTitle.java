/*
 * Resolves the action bar title for the order book search result screen from string resources
 * during composition and returns it as the lambda's result. The lookup sits inside its own replace
 * group so it keeps a stable slot position, and trace events bracket it only while tracing is
 * active.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class OrderBookSearchResultTitle implements Function2 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final OrderBookSearchResultTitle INSTANCE = new OrderBookSearchResultTitle();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int $changed = ((Number) o1).intValue();
        composer.startReplaceGroup(2027904431);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(2027904431, $changed, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchResultOverviewScreen.kt:62)");
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_orderbook_search_result, composer, 0);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return stringResource;
    }
}
