/*
 * Supplies the content of the trade center chooser route, in the same steps as the security
 * chooser. It reads the string provider state, launches a remembered effect once, remembers a
 * selection callback and draws the selector screen with the trade center list and current choice.
 * Here the effect is a plain lambda that calls StateUpdateEffect directly. The callback is created
 * with kind 1, so a picked DropDownItem is what goes back.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.component.DropDownItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TradeCenterChooserContent implements Function4 {
    public final ArrayList items;
    /**
     * The current trade center, passed unchanged to the selector screen.
     */
    public final DropDownItem tradeCenter;
    public final com.ramcosta.composedestinations.result.ResultBackNavigator resultNavigator;

    public TradeCenterChooserContent(ArrayList items, DropDownItem tradeCenter, com.ramcosta.composedestinations.result.ResultBackNavigator resultNavigator) {
        this.items = items;
        this.tradeCenter = tradeCenter;
        this.resultNavigator = resultNavigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) p1;
        Lifecycle.Event event = (Lifecycle.Event) p2;
        Composer $composer = (Composer) p3;
        int intValue = ((Number) p4).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(652766245, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelectorRoute.<anonymous> (TradeCenterSelector.kt:21)");
        }
        MutableState stringProvider = (MutableState) $composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        $composer.startReplaceGroup(557100264);
        // The effect captures stringProvider, so it must be rebuilt whenever that state object
        // changes; otherwise it would keep acting on a stale one.
        boolean changed = $composer.changed(stringProvider);
        Object rememberedEffect = $composer.rememberedValue();
        if (changed || rememberedEffect == Composer.Companion.getEmpty()) {
            // The lambda ignores its scope and continuation and returns Unit without ever
            // suspending.
            rememberedEffect = (Function2<Object, Object, Object>) (scope, cont) -> {
                StateUpdateEffectKt.StateUpdateEffect(stringProvider);
                return Unit.INSTANCE;
            };
            $composer.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        $composer.endReplaceGroup();
        // With the fixed Unit key, recompositions do not restart the effect, even after it was
        // rebuilt above.
        EffectsKt.LaunchedEffect(unit, effect, $composer, 6);
        $composer.startReplaceGroup(557109370);
        boolean changedInstance = $composer.changedInstance(this.resultNavigator);
        Object rememberedCallback = $composer.rememberedValue();
        if (changedInstance || rememberedCallback == Composer.Companion.getEmpty()) {
            rememberedCallback = new ResultSelectionCallback(this.resultNavigator, 1);
            $composer.updateRememberedValue(rememberedCallback);
        }
        Function1 onSelect = (Function1) rememberedCallback;
        $composer.endReplaceGroup();
        // Passing 0 as change flags reports no argument as known to be unchanged, so the screen
        // compares its inputs itself.
        TradCenterSelector.TradCenterSelectorScreen(this.items, this.tradeCenter, onSelect, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
