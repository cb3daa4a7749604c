/*
 * Replays a call to m0.c with a captured depot state, action callback, navigator, title and
 * activity whenever Compose restarts the scope. Both branches of invoke pass the same stored
 * values in the same order, so kind selects which branch runs but not what is called.
 */
package at.melnemex.mbanking.features.depot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind is taken from the last constructor argument, and the stored fields are exactly the
 * arguments of the original call.
 */
public final class DepotScreenContentLambda implements Function2 {
    public final int kind;
    public final DepotState state;
    public final Function1 onAction;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final String title;
    public final ComposeScreensContainerActivity activity;
    /**
     * Changed bits of the original call; invoke ORs in 1 and passes them through
     * updateChangedFlags before replaying.
     */
    public final int flags;

    public DepotScreenContentLambda(DepotState depotState, Function1 onAction, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, String str, ComposeScreensContainerActivity composeScreensContainerActivity, int i, int i2) {
        this.kind = i2;
        this.state = depotState;
        this.onAction = onAction;
        this.navigator = navigator;
        this.title = str;
        this.activity = composeScreensContainerActivity;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The int supplied by Compose is read and discarded, so only the stored flags,
                // with the lowest bit forced on, reach m0.c.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DepotState depotState = this.state;
                Function1 onAction = this.onAction;
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = this.navigator;
                String str = this.title;
                ComposeScreensContainerActivity composeScreensContainerActivity = this.activity;
                m0.c(depotState, onAction, navigator, str, composeScreensContainerActivity, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Covers kind 1, and any other non-zero kind, with the same call as kind 0.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator2 = this.navigator;
                String str2 = this.title;
                ComposeScreensContainerActivity composeScreensContainerActivity2 = this.activity;
                m0.c(this.state, this.onAction, navigator2, str2, composeScreensContainerActivity2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
