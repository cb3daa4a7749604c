/*
 * Re-invokes one of four composables from a captured set of arguments, serving as the
 * Composer-and-int restart block that Compose calls to redraw a scope. Each constructor fixes kind
 * and fills value, callback, enabled and flags. invoke then casts value and callback to the types
 * the chosen branch expects, and passes the stored flags through updateChangedFlags. The int given
 * to invoke is read but never used, so only the stored flags decide what the callee receives.
 */
package at.melnemex.mbanking.features.currencyconverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoSections;
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;
import at.melnemex.mbanking.ui.component.HeaderSeparatorKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.h0;

/**
 * Instances never change after construction. The casts in invoke succeed only when kind matches
 * the objects stored; for example, kind 0 needs a ConverterExchangeRateCurrency and a Function0.
 */
public final class CurrencyConverterLambda implements Function2 {
    // Selects which composable this lambda restarts
    public final int kind;
    /**
     * Holds a ConverterExchangeRateCurrency, a Function2, a String or a Modifier, depending on
     * kind.
     */
    public final Object value;
    /**
     * Holds a Function0, a Function1 or a String, depending on kind.
     */
    public final Object callback;
    public final boolean enabled;
    /**
     * Changed bits captured from the original call and replayed on every restart.
     */
    public final int flags;

    public CurrencyConverterLambda(Modifier modifier, String str, boolean z, int i) {
        this.kind = 3;
        this.value = modifier;
        this.callback = str;
        this.enabled = z;
        this.flags = i;
    }

    public CurrencyConverterLambda(Function2 componentContent, boolean z, Function0 onCloseClicked, int i) {
        this.kind = 1;
        this.value = componentContent;
        this.enabled = z;
        this.callback = onCloseClicked;
        this.flags = i;
    }

    /**
     * Kind comes straight from the last argument, so this constructor serves both the
     * currency-item branch (0) and the bond-section branch (2). For branch 2, lastCurrencyPicked
     * must be a String and currenciesList a Function1.
     */
    public CurrencyConverterLambda(boolean z, Comparable lastCurrencyPicked, Function currenciesList, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.value = lastCurrencyPicked;
        this.callback = currenciesList;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing in 1 sets the lowest bit, which Compose reads as a forced call to the
                // callee. updateChangedFlags then adjusts the remaining bits for the restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z = this.enabled;
                Object obj3 = this.value;
                Object obj4 = this.callback;
                CurrencyItemKt.CurrencyItem(z, (ConverterExchangeRateCurrency) obj3, (Function0) obj4, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                h0.e((Function2) this.value, this.enabled, (Function0) this.callback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z2 = this.enabled;
                String str = (String) this.value;
                SecuritiesOrderInfoSections.ownBondSection(z2, str, (Function1) this.callback, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Reached for kind 3 from the Modifier constructor, and for any other unlisted kind.
            // In that case value must be a Modifier and callback a String.
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str2 = (String) this.callback;
                boolean z3 = this.enabled;
                HeaderSeparatorKt.Header18SPTTransparentBG((Modifier) this.value, str2, z3, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
