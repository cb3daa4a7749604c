/*
 * Supplies localized strings inside composition for the order book overview: index 0 and the
 * default branch read actionbar_title_order_book, index 1 reads
 * navigation_orderbook_financial_overview and index 2 reads navigation_orderbook_order. Four
 * shared instances cover the indexes, and each call reads its text through the given Composer.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

/**
 * Title suppliers: indexes 0 to 3 read string resources.
 */
public final class OrderBookOverviewStringLambda implements Function2 {
    public final int index;
    /**
     * Shared instances, one per index; only index affects behavior, the field names do not.
     */
    public static final OrderBookOverviewStringLambda titleLambda = new OrderBookOverviewStringLambda(0);
    public static final OrderBookOverviewStringLambda financialOverviewLambda = new OrderBookOverviewStringLambda(1);
    public static final OrderBookOverviewStringLambda orderLambda = new OrderBookOverviewStringLambda(2);
    public static final OrderBookOverviewStringLambda toolbarTitleLambda = new OrderBookOverviewStringLambda(3);

    public OrderBookOverviewStringLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch unboxes the flags and calls the typed invoke, returning its String.
        switch (this.index) {
            case 0:
                return invoke((Composer) object, ((Number) object2).intValue());
            case 1:
                return invoke((Composer) object, ((Number) object2).intValue());
            case 2:
                return invoke((Composer) object, ((Number) object2).intValue());
            default:
                return invoke((Composer) object, ((Number) object2).intValue());
        }
    }

    /**
     * Each branch opens its own replace group with a distinct key, so composer state from one
     * supplier is kept apart from another's.
     */
    public final String invoke(Composer composer, int i) {
        String stringResource;
        switch (this.index) {
            case 0:
                composer.startReplaceGroup(-2081921068);
                // Tracing runs only when a trace is in progress; start and end are paired within
                // the branch so nothing is left open.
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2081921068, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderBookOverviewScreen.kt:79)");
                // Index 0 reads the same resource as the default branch, so titleLambda and
                // toolbarTitleLambda yield equal text.
                stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_order_book, composer, 0);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                // The group must be closed on the same path it was opened; every branch ends it
                // before returning.
                composer.endReplaceGroup();
                return stringResource;
            case 1:
                composer.startReplaceGroup(39527795);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(39527795, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (OrderBookOverviewScreen.kt:137)");
                stringResource = StringResources_androidKt.stringResource(R.string.navigation_orderbook_financial_overview, composer, 0);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                composer.endReplaceGroup();
                return stringResource;
            case 2:
                composer.startReplaceGroup(-557919958);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-557919958, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (OrderBookOverviewScreen.kt:148)");
                stringResource = StringResources_androidKt.stringResource(R.string.navigation_orderbook_order, composer, 0);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                composer.endReplaceGroup();
                return stringResource;
            default:
                // Index 3 and any other index land here; the group key differs from index 0's even
                // though the resource is the same.
                composer.startReplaceGroup(-1382638650);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1382638650, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.toolAppBarState$delegate.<anonymous>.<anonymous> (OrderBookOverviewScreen.kt:314)");
                // Like the other branches, this value comes from resources and follows the
                // current locale.
                stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_order_book, composer, 0);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                composer.endReplaceGroup();
                return stringResource;
        }
    }
}
