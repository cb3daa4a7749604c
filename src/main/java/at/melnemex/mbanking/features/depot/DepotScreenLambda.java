/*
 * Replays one of three composable calls when Compose restarts a scope, using arguments captured at
 * construction. Each constructor fixes kind (2, 1 or 0) and stores its objects in the shared
 * value, label, enabled and action fields. invoke casts them back to the types its branch needs
 * and passes the stored flags through updateChangedFlags.
 */
package at.melnemex.mbanking.features.depot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.business.models.InvestmentOrder;
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ContentInfoSectionKt;
import at.melnemex.mbanking.ui.component.butons.ButtonsKt;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepotScreenLambda implements Function2 {
    public final int kind;
    /**
     * Holds a DepotViewModel for kind 0, an InvestmentOrder for kind 1 or a Modifier for kind 2.
     */
    public final Object value;
    public final String label;
    public final boolean enabled;
    /**
     * Holds a navigator for kind 0, an InvestmentPortfolioAccount for kind 1 or an onClick
     * Function0 for kind 2.
     */
    public final Object action;
    public final int flags;

    public DepotScreenLambda(Modifier modifier, String str, boolean z, Function0 onClick, int i) {
        this.kind = 2;
        this.value = modifier;
        this.label = str;
        this.enabled = z;
        this.action = onClick;
        this.flags = i;
    }

    public DepotScreenLambda(InvestmentOrder investmentOrder, String str, InvestmentPortfolioAccount investmentPortfolioAccount, boolean z, int i) {
        this.kind = 1;
        this.value = investmentOrder;
        this.label = str;
        this.action = investmentPortfolioAccount;
        this.enabled = z;
        this.flags = i;
    }

    /**
     * Kind 0 replays m0.b with the view model, navigator, enabled and label, in that order.
     */
    public DepotScreenLambda(DepotViewModel depotViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, boolean z, String str, int i) {
        this.kind = 0;
        this.value = depotViewModel;
        this.action = navigator;
        this.enabled = z;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing in 1 sets the lowest bit, so the callee runs as a forced call rather than
                // skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DepotViewModel depotViewModel = (DepotViewModel) this.value;
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.action;
                boolean z = this.enabled;
                String str = this.label;
                m0.b(depotViewModel, navigator, z, str, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContentInfoSectionKt.ContentInfoSection((InvestmentOrder) this.value, this.label, (InvestmentPortfolioAccount) this.action, this.enabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for kind 2, or any kind other than 0 and 1. Here value must be a Modifier
            // and action a Function0, or the casts throw ClassCastException.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z2 = this.enabled;
                Function0 onClick = (Function0) this.action;
                ButtonsKt.infoButton((Modifier) this.value, this.label, z2, onClick, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
