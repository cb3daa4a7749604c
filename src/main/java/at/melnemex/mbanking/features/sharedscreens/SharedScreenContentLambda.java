/*
 * Restarts one of two AccountCard composables with a captured AccountCardOptions. A
 * $switching_field of 0 recomposes AmountAvailable and any other value recomposes Balance, each
 * with the composer this lambda is called with.
 */
package at.melnemex.mbanking.features.sharedscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharedScreenContentLambda implements Function2 {
    /**
     * Flags from the first call, reused on every restart.
     */
    public final int $changed;
    public final AccountCardOptions $state;
    // Selects which composable this instance restarts.
    public final int $switching_field;

    public SharedScreenContentLambda(AccountCardOptions accountCardOptions, int i, int i2) {
        this.$switching_field = i2;
        this.$state = accountCardOptions;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $dirty;
        Composer composer;
        switch (this.$switching_field) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get bit 1 set and pass through updateChangedFlags before the
                // call; the int argument is only cast and never read.
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                AccountCardKt.AmountAvailable(this.$state, composer, $dirty);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                AccountCardKt.Balance(this.$state, composer, $dirty);
                return Unit.INSTANCE;
        }
    }
}
