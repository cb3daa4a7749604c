/*
 * Defers a composable call together with its arguments and flags. Kind 0 re-invokes
 * NavigationContainer, and kind 1 re-invokes TradeCenterChooserScreen. The composer comes from the
 * call, while the flags argument of the call is ignored in favour of the stored flags.
 */
package at.melnemex.mbanking.features.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterChooserKt;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The declared types of the fields are general because each kind stores different types in them;
 * invoke casts them back according to kind.
 */
public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final boolean enabled;
    public final Serializable selection;
    public final Object extra;
    public final int changed;

    /**
     * Builds kind 0; selection holds the title string and extra holds the callback passed to
     * NavigationContainer.
     */
    public DispatchLambda(MutableState target, ComposeScreensContainerActivity source, boolean enabled, String selection, kotlin.jvm.functions.Function0 extra, int changed) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.enabled = enabled;
        this.selection = selection;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them;
                // a stored 0 goes in as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String title = (String) this.selection;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.extra;
                NavigationContainerKt.NavigationContainer((MutableState) this.target, (ComposeScreensContainerActivity) this.source, this.enabled, title, callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1 reads target as the result navigator, source and extra as lists, and
                // selection as the current trade center, in the order the screen expects.
                TradeCenterChooserKt.TradeCenterChooserScreen((com.ramcosta.composedestinations.result.ResultBackNavigator) this.target, (ArrayList) this.source, (InvestmentOrderTradeCenter) this.selection, (ArrayList) this.extra, this.enabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 1; the arguments are stored in the shared fields, so they must keep these
     * runtime types for the casts in invoke to succeed.
     */
    public DispatchLambda(com.ramcosta.composedestinations.result.ResultBackNavigator target, ArrayList source, InvestmentOrderTradeCenter selection, ArrayList extra, boolean enabled, int changed) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.selection = selection;
        this.extra = extra;
        this.enabled = enabled;
        this.changed = changed;
    }
}
