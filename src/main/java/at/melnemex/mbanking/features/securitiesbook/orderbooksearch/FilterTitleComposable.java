/*
 * A stateless function value that takes a Composer and an int of change flags and returns the
 * localized order book filter title string, computed inside its own replace group.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class FilterTitleComposable implements Function2 {
    /**
     * One shared instance is enough because the object holds no fields.
     */
    public static final FilterTitleComposable INSTANCE = new FilterTitleComposable();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // The group opened here must be closed before returning, so the string is held until after
        // endReplaceGroup to keep the group stack balanced.
        composer.startReplaceGroup(-1517183941);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1517183941, intValue, -1,
                    "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchScreen.kt:71)");
        }
        String s = StringResources_androidKt.stringResource(R.string.actionbar_title_orderbook_filter, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return s;
    }
}
