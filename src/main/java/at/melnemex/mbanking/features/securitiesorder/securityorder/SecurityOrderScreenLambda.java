/*
 * Re-invokes one order form section composable with the same state and action callback it first
 * received, passing the captured change flags with the lowest bit set. Index 0 is the amount
 * input, 1 the limit input, 2 the stop-limit input and 3 the validity section; 4 and every other
 * value render the capital yields tax section.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the order form sections; index selects the section.
public final class SecurityOrderScreenLambda implements Function2 {

    /**
     * Snapshot from the original call; a newer state reaches the section only through a new
     * instance.
     */
    public final SecurityOrderState state;
    /**
     * Callback through which the section sends user actions upward.
     */
    public final Function1<SecurityOrderActions, Unit> onAction;
    public final int index;
    /**
     * Flags of the original call, reused on each re-invocation instead of the incoming ones.
     */
    public final int changed;

    /**
     * index is the last parameter here, after changed.
     */
    public SecurityOrderScreenLambda(SecurityOrderState state, Function1<SecurityOrderActions, Unit> onAction, int changed, int index) {
        this.index = index;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) (changedArg)).intValue();

        // The incoming flag argument was unboxed above only for its type check and is dropped.
        switch (index) {
            case 0: {
                SecurityOrderScreenKt.amountInput(this.state, (Function1<? super SecurityOrderActions, Unit>) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                break;
            }
            case 1: {
                SecurityOrderScreenKt.limitInput((SecurityOrderState) this.state, (Function1<? super SecurityOrderActions, Unit>) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 2: {
                SecurityOrderScreenKt.stopLimitInput((SecurityOrderState) this.state, (Function1<? super SecurityOrderActions, Unit>) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 3: {
                SecurityOrderScreenKt.validitySection((SecurityOrderState) this.state, (Function1<? super SecurityOrderActions, Unit>) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 4: {
                SecurityOrderScreenKt.capitalYieldsTaxSection((SecurityOrderState) this.state, (Function1<? super SecurityOrderActions, Unit>) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            // Negative indices and values above 4 also draw the tax section.
            default: {
                SecurityOrderScreenKt.capitalYieldsTaxSection((SecurityOrderState) this.state, (Function1<? super SecurityOrderActions, Unit>) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        // Always returns Unit, since the sections produce no value.
        return Unit.INSTANCE;
    }
}
