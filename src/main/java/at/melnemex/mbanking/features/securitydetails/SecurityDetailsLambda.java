/*
 * Replays one of two security detail sections for Compose. invoke calls profitLoss when variant is
 * 0 and detailData for any other value. Each call gets the stored Security, the current Composer
 * and the original mask with bit 0 set. The Integer argument is cast and ignored.
 */
package at.melnemex.mbanking.features.securitydetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.Security;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecurityDetailsLambda implements Function2 {
    public final int variant;
    public final Security security;
    public final int changed;

    /**
     * Argument order is security, then the changed mask, then the variant.
     */
    public SecurityDetailsLambda(Security security, int i, int i2) {
        this.variant = i2;
        this.security = security;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 forces the section to recompose on replay rather than skip.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecuritiesDetailsScreenKt.profitLoss(this.security, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecuritiesDetailsScreenKt.detailData(this.security, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
