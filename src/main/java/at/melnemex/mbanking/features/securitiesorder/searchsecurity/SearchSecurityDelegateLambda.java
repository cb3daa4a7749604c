/*
 * Restart callback that re-invokes one of three composables with two captured arguments, chosen by
 * variant. Variant 0 calls SearchedSecurityItem with a SearchedSecurity and a Function0, and 1
 * calls AccountCard with a Modifier and AccountCardOptions. Any other value calls InfoBox with a
 * Modifier and InfoBoxProperties. The untyped fields are cast according to the variant, so the
 * creator must supply matching types or invoke throws ClassCastException.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.business.models.SearchedSecurity;
import at.melnemex.mbanking.features.sharedscreens.AccountCardKt;
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions;
import at.melnemex.mbanking.ui.component.InfoBoxKt;
import at.melnemex.mbanking.ui.component.InfoBoxProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchSecurityDelegateLambda implements Function2 {
    public final int variant;
    /**
     * Holds a SearchedSecurity for variant 0 and a Modifier otherwise.
     */
    public final Object first;
    /**
     * Holds a Function0, AccountCardOptions or InfoBoxProperties depending on variant.
     */
    public final Object second;
    public final int changed;
    /**
     * Forwarded unchanged, so the restarted call treats the same parameters as defaulted as the
     * original call did.
     */
    public final int defaults;

    /**
     * The variant comes last in the argument list, after the changed and defaults masks.
     */
    public SearchSecurityDelegateLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Setting the low bit of the stored change flags makes the restarted call run its
                // body instead of skipping.
                SearchSecurityScreenKt.SearchedSecurityItem((SearchedSecurity) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AccountCardKt.AccountCard((Modifier) this.first, (AccountCardOptions) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                InfoBoxKt.InfoBox((Modifier) this.first, (InfoBoxProperties) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
