/*
 * Replays executeAmountSection for Compose when its recompose scope reruns. The constructor keeps
 * the order state, the onChange callback, the trade center and the original changed mask. invoke
 * casts its first argument to Composer, checks that the second is an Integer, and calls the
 * section again. Both switch branches make the identical call, so variant does not change the
 * outcome.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TradeCenterSelectorLambda implements Function2 {
    public final SecurityOrderState state;
    /**
     * Callback handed unchanged to executeAmountSection on each replay.
     */
    public final Function1 onChange;
    public final InvestmentOrderTradeCenter tradeCenter;
    public final int changed;
    public final int variant;

    /**
     * Arguments arrive as state, callback, trade center, changed mask, variant; the mask comes
     * before the variant.
     */
    public TradeCenterSelectorLambda(SecurityOrderState securityOrderState, Function1 function1, InvestmentOrderTradeCenter investmentOrderTradeCenter, int i, int i2) {
        this.variant = i2;
        this.state = securityOrderState;
        this.onChange = function1;
        this.tradeCenter = investmentOrderTradeCenter;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 forces the replayed section to recompose rather than skip on equal inputs.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityOrderScreenKt.executeAmountSection(this.state, this.onChange, this.tradeCenter, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecurityOrderScreenKt.executeAmountSection(this.state, this.onChange, this.tradeCenter, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
