/*
 * Stores a state, a navigator and a change-flags value so that the same call to m0.e can be
 * replayed later with a composer. Invoking it normalizes the stored flags, discards the value of
 * the second argument and returns Unit.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.jvm.functions.Function2;

public final class OrderBookSearchResultScreenLambda implements Function2 {
    public final int mode;
    public final OrderBookSearchResultOverviewState state;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final int changed;

    public OrderBookSearchResultScreenLambda(OrderBookSearchResultOverviewState orderBookSearchResultOverviewState, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, int i, int i2) {
        // Every mode value leads to the same call, so the mode changes nothing about the outcome.
        this.mode = i2;
        this.state = orderBookSearchResultOverviewState;
        this.navigator = navigator;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int i;
        switch (this.mode) {
            case 0:
                Object obj = p0;
                Object obj2 = p1;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before updateChangedFlags marks the replayed call as forced so the
                // callee does not skip it; for example, stored flags 6 become 7 before
                // normalization.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                m0.e(this.state, this.navigator, composer, i);
                return Unit.INSTANCE;
            default:
                Object obj3 = p0;
                Object obj4 = p1;
                composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = this.navigator;
                m0.e(this.state, navigator, composer, i);
                return Unit.INSTANCE;
        }
    }
}
