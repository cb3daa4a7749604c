/*
 * Replays accountAccountingSection for Compose when its recompose scope reruns. The constructor
 * captures the state, the item list, the navigator and the caller's changed mask. invoke, given a
 * Composer and an Integer, calls the section again with those captured values and the current
 * Composer. The variant field chooses a switch branch, but both branches make the same call with
 * the same arguments, so every variant value gives the same result.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecurityOrderScreenLambda2 implements Function2 {
    public final int variant;
    public final SecurityOrderState state;
    public final ArrayList items;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    /**
     * Changed mask of the original call; invoke never passes it on raw but first ORs in 1 and runs
     * it through updateChangedFlags.
     */
    public final int changed;

    /**
     * Parameter order is state, items, navigator, changed, variant, so callers must pass the mask
     * before the variant.
     */
    public SecurityOrderScreenLambda2(SecurityOrderState securityOrderState, ArrayList arrayList, com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator, int i, int i2) {
        this.variant = i2;
        this.state = securityOrderState;
        this.items = arrayList;
        this.navigator = destinationsNavigator;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer that follows is only cast, which fails if it is not an Integer; its
                // value is never used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets bit 0, which Compose reads as a forced recomposition, so the
                // replayed section runs even if its inputs compare equal.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator = this.navigator;
                SecurityOrderScreenKt.accountAccountingSection(this.state, this.items, destinationsNavigator, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator2 = this.navigator;
                SecurityOrderScreenKt.accountAccountingSection(this.state, this.items, destinationsNavigator2, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
