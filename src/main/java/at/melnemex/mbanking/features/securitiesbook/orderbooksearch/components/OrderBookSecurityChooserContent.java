/*
 * Supplies the content of the security chooser route. On each call it reads the string provider
 * state from a composition local and launches an effect built from that state once per entry into
 * composition. It then remembers a selection callback tied to the result navigator and draws the
 * chooser screen with the item list and current security. Both remembered objects are cached in
 * replace groups and rebuilt only when their input changes.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class OrderBookSecurityChooserContent implements Function4 {
    public final ArrayList items;
    public final InvestmentPortfolioSecurity security;
    public final com.ramcosta.composedestinations.result.ResultBackNavigator resultNavigator;

    public OrderBookSecurityChooserContent(ArrayList items, InvestmentPortfolioSecurity security, com.ramcosta.composedestinations.result.ResultBackNavigator resultNavigator) {
        this.items = items;
        this.security = security;
        this.resultNavigator = resultNavigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) p1;
        Lifecycle.Event event = (Lifecycle.Event) p2;
        Composer $composer = (Composer) p3;
        int intValue = ((Number) p4).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(635152454, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityChooserRoute.<anonymous> (OrderBookSecurityChooserRoute.kt:22)");
        }
        // consume reads the value that the nearest provider of this local supplies; that state
        // object is the key for rebuilding the effect below.
        MutableState stringProvider = (MutableState) $composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        $composer.startReplaceGroup(-1781794791);
        boolean changed = $composer.changed(stringProvider);
        Object rememberedEffect = $composer.rememberedValue();
        // An empty slot means first composition; in either case a fresh effect is created and
        // stored in the slot.
        if (changed || rememberedEffect == Composer.Companion.getEmpty()) {
            rememberedEffect = new ResetStateEffect(stringProvider, null);
            $composer.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        $composer.endReplaceGroup();
        // The key Unit never changes, so the effect starts once on entering composition and is not
        // restarted when a rebuilt effect is passed later.
        EffectsKt.LaunchedEffect(unit, effect, $composer, 6);
        $composer.startReplaceGroup(-1781785621);
        // changedInstance compares by identity, so a different navigator object rebuilds the
        // callback and selections go through the current navigator.
        boolean changedInstance = $composer.changedInstance(this.resultNavigator);
        Object rememberedCallback = $composer.rememberedValue();
        if (changedInstance || rememberedCallback == Composer.Companion.getEmpty()) {
            rememberedCallback = new ResultSelectionCallback(this.resultNavigator, 0);
            $composer.updateRememberedValue(rememberedCallback);
        }
        Function1 onSelect = (Function1) rememberedCallback;
        $composer.endReplaceGroup();
        OrderBookSecurityChooser.SecurityChooserScreen(this.items, this.security, onSelect, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
