/*
 * Replays one of two text-bearing sections of the security details screen. Variant 0 calls
 * currentRating and any other value calls stockValuation. Both get the stored Security and text,
 * the current Composer, and the original mask with bit 0 set through updateChangedFlags. The
 * Integer argument is only cast.
 */
package at.melnemex.mbanking.features.securitydetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.Security;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecurityDetailsTextLambda implements Function2 {
    public final int variant;
    public final Security security;
    /**
     * String passed as the second argument of whichever section runs.
     */
    public final String text;
    public final int changed;

    /**
     * Arguments are security, text, changed mask, variant; the mask comes before the variant.
     */
    public SecurityDetailsTextLambda(Security security, String str, int i, int i2) {
        this.variant = i2;
        this.security = security;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecuritiesDetailsScreenKt.currentRating(this.security, this.text, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecuritiesDetailsScreenKt.stockValuation(this.security, this.text, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
