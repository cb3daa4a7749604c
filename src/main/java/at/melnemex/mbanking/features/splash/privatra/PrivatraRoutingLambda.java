/*
 * Restart callback registered through endRestartGroup. When the runtime restarts a scope it calls
 * invoke with a composer, and the stored kind picks which function to re-run with the stored
 * navigator and flags.
 */
package at.melnemex.mbanking.features.splash.privatra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitOverviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts one of several screens on recomposition; kind selects which one
public final class PrivatraRoutingLambda implements Function2 {
    /**
     * 0 selects PrivatraPayScreen, 1 TransactionLimitOverviewScreen, and any other value
     * TransactionLimitOverviewScreenContent.
     */
    public final int kind;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final int flags;

    public PrivatraRoutingLambda(com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator, int i, int i2) {
        this.kind = i2;
        this.navigator = destinationsNavigator;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // For PrivatraPayScreen, ORing in 1 sets the bit that bypasses its skip check, so
                // the restart always runs the body.
                PrivatraPayScreen.PrivatraPayScreen(this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                TransactionLimitOverviewScreenKt.TransactionLimitOverviewScreen(this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                TransactionLimitOverviewScreenKt.TransactionLimitOverviewScreenContent(this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

}
