/*
 * Draws one toolbar icon tinted with colorValue, chosen by variant. Variant 0 draws DoneIcon,
 * variant 1 draws SettingIcon, and variant 2 and every other value draw SearchIcon. Each branch
 * follows the same skip protocol: when the composer may skip and the low two bits of the changed
 * flags equal 2, it jumps to the group end instead of redrawing. Otherwise it draws, wrapped in
 * trace events when tracing is on.
 */
package at.melnemex.mbanking.features.currencyconverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    /**
     * Color as a packed long, passed unchanged to whichever icon is drawn.
     */
    public final long colorValue;

    /**
     * Selects the icon; any value outside 0 to 2 falls to the default branch.
     */
    public final int variant;

    public ScreenContentComposable(long colorValue, int variant) {
        this.variant = variant;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // DoneIcon branch, used by the choose-favorites screen trace.
            case 0:
                Composer favoritesComposer = (Composer) composerArg;
                int favoritesChanged = ((Number) changedArg).intValue();
                // Example: changed 6 gives 6 & 3 = 2, so the icon is skipped if the composer is
                // skipping; changed 1 gives 1, so it always redraws.
                if ((favoritesChanged & 3) != 2 || !favoritesComposer.getSkipping()) {
                    // Start and end trace events are emitted only together, both guarded by the
                    // same tracing check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1141674061, favoritesChanged, -1, "at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrencyConverterChooseFavoritesScreen.kt:44)");
                    }
                    AppComponents.icons.DoneIcon(null, this.colorValue, null, favoritesComposer, 3072, 5);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the composer positioned correctly by skipping the whole group instead
                    // of emitting nothing.
                    favoritesComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // SettingIcon branch, traced under the financial overview screen.
            case 1:
                Composer overviewComposer = (Composer) composerArg;
                int overviewChanged = ((Number) changedArg).intValue();
                // Same skip rule as variant 0, applied to this branch's own changed value.
                if ((overviewChanged & 3) != 2 || !overviewComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1504134580, overviewChanged, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:80)");
                    }
                    AppComponents.icons.SettingIcon(null, this.colorValue, null, overviewComposer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    overviewComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Search branch traced under the order recipient list.
            case 2:
                Composer recipientsComposer = (Composer) composerArg;
                int recipientsChanged = ((Number) changedArg).intValue();
                if ((recipientsChanged & 3) != 2 || !recipientsComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(847608332, recipientsChanged, -1, "at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListScreen.<anonymous>.<anonymous>.<anonymous> (OrderRecipientListScreen.kt:62)");
                    }
                    // Variant 2 and the default render the same SearchIcon and differ only in
                    // trace key.
                    AppComponents.icons.SearchIcon(null, this.colorValue, null, recipientsComposer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    recipientsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for variant 3 or any other value outside 0 to 2, including negatives.
            default:
                Composer orderBookComposer = (Composer) composerArg;
                int orderBookChanged = ((Number) changedArg).intValue();
                if ((orderBookChanged & 3) != 2 || !orderBookComposer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(221829601, orderBookChanged, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderBookOverviewScreen.kt:227)");
                    }
                    AppComponents.icons.SearchIcon(null, this.colorValue, null, orderBookComposer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    orderBookComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
