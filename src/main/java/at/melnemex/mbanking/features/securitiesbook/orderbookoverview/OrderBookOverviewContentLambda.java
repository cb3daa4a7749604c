/*
 * Re-invokes OrderBookOverviewScreenContent with the state, navigator, onAction, title and
 * activity captured at construction; every index takes the same path, so index only changes which
 * branch label runs. A composer and flag integer come in through invoke, but the flags passed on
 * come from the captured $$changed.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderBookOverviewContentLambda implements Function2 {
    public final int index;
    public final OrderBookOverviewState $state;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final Function1 $onAction;
    public final String $title;
    public final ComposeScreensContainerActivity $activity;
    public final int $$changed;

    /**
     * The sixth argument i is the saved change flags and the seventh, i2, is the index, an order
     * that differs from the fields.
     */
    public OrderBookOverviewContentLambda(OrderBookOverviewState state, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, Function1 onAction, String title, ComposeScreensContainerActivity activity, int i, int i2) {
        this.index = i2;
        this.$state = state;
        this.$navigator = navigator;
        this.$onAction = onAction;
        this.$title = title;
        this.$activity = activity;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The boxed flag integer is unboxed and handed on; the result is always Unit.
        switch (this.index) {
            case 0:
                invoke((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int i) {
        // Setting bit 0 of the saved flags before normalizing marks the call as forced, so
        // OrderBookOverviewScreenContent runs rather than skips; the incoming i is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        switch (this.index) {
            case 0:
                OrderBookOverviewScreens.OrderBookOverviewScreenContent($state, $navigator, $onAction, $title, $activity, composer, updateChangedFlags);
                return;
            case 1:
                OrderBookOverviewScreens.OrderBookOverviewScreenContent($state, $navigator, $onAction, $title, $activity, composer, updateChangedFlags);
                return;
            default:
                OrderBookOverviewScreens.OrderBookOverviewScreenContent($state, $navigator, $onAction, $title, $activity, composer, updateChangedFlags);
                return;
        }
    }
}
