/*
 * Produces screen titles and list labels as composable two-argument functions that Compose calls
 * with a Composer and change flags. Five shared instances differ only in kind, and invoke switches
 * on it to pick the text. Every branch opens a replace group with its own key, records a trace
 * section only while tracing is active, yields a string and closes the group before returning, so
 * starts and ends stay balanced on each path. Three branches read localized string resources and
 * two return fixed text.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class LabelProvider implements Function2 {
    /**
     * Kinds 0 to 4 line up with the switch cases; sharing these instances means callers need not
     * allocate a new provider on each composition.
     */
    public static final LabelProvider isinTitle = new LabelProvider(0);
    public static final LabelProvider noneCategory = new LabelProvider(1);
    public static final LabelProvider stuttgartItem = new LabelProvider(2);
    public static final LabelProvider tradegateItem = new LabelProvider(3);
    public static final LabelProvider tradeCenterTitle = new LabelProvider(4);
    /**
     * Any kind outside 0 to 3 lands in the default branch and yields the trade center title.
     */
    public final int kind;

    public LabelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        // The flags only go to the trace call; they never change the returned text.
        int intValue = ((Number) p2).intValue();
        switch (kind) {
            case 0:
                // Each branch uses a different group key, so Compose keeps the slot contents of
                // different kinds apart.
                composer.startReplaceGroup(-1617003055);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1617003055, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityChooserRoute.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderBookSecurityChooserRoute.kt:25)");
                }
                // stringResource is composable, so it must run inside the open group with this
                // composer; it returns the text for the current configuration.
                String title = StringResources_androidKt.stringResource(R.string.orderbook_filter_isin_title, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return title;
            case 1:
                composer.startReplaceGroup(457150810);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(457150810, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelectorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TradCenterSelectorScreen.kt:28)");
                }
                String title2 = StringResources_androidKt.stringResource(R.string.statement_search_category_selection_none, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return title2;
            case 2:
                composer.startReplaceGroup(217554353);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(217554353, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.dropDownItems.<anonymous>.<anonymous> (TradCenterSelectorScreen.kt:54)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // A fixed literal rather than a resource, so it reads the same in every locale;
                // the group is still opened and closed as in the other branches.
                return "Stuttgart";
            case 3:
                composer.startReplaceGroup(-975113240);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-975113240, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.dropDownItems.<anonymous>.<anonymous> (TradCenterSelectorScreen.kt:55)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return "Tradegate Exchange GmbH";
            default:
                composer.startReplaceGroup(-121969003);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-121969003, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelectorRoute.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TradeCenterSelector.kt:24)");
                }
                String title3 = StringResources_androidKt.stringResource(R.string.orderbook_filter_tradecenter_title, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return title3;
        }
    }
}
