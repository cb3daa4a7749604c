/*
 * A two-argument Composer and Integer function that re-runs one of two composables with the values
 * it holds, chosen by $r8$classId. Id 0 calls securitiesOrderInfoScreenContent with the state,
 * action callback and navigator, and any other id calls ContainersKt.subContainer with a modifier,
 * padding and content lambda. The three Object fields hold different types per branch and are cast
 * only inside invoke, so a class id that does not match the stored objects fails with
 * ClassCastException.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.ui.component.containers.ContainersKt;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecuritiesOrderInfoLambda2 implements Function2 {
    public final int $r8$classId;
    public final Object $navigator;
    public final Object $onAction;
    public final Object $uiState;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor's argument order differs from the field order; each argument goes into the
     * field of the same name whatever type it really holds.
     */
    public SecuritiesOrderInfoLambda2(int changed, Object uiState, int defaults, Object onAction, int classId, Object navigator) {
        this.$r8$classId = classId;
        this.$$changed = changed;
        this.$uiState = uiState;
        this.$$default = defaults;
        this.$onAction = onAction;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                ((Integer) num).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SecuritiesOrderInfoState uiState = (SecuritiesOrderInfoState) this.$uiState;
                DestinationsNavigator navigator = (DestinationsNavigator) this.$navigator;
                int $$default = this.$$default;
                // onAction is passed before navigator here, the reverse of how the fields are read
                // just above.
                SecuritiesOrderInfoSections.securitiesOrderInfoScreenContent(uiState, (Function1) this.$onAction, navigator, composer, updateChangedFlags, $$default);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) num).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // In this branch $uiState carries the Modifier, $onAction the PaddingValues and
                // $navigator the content lambda, so the field names do not describe their
                // contents.
                Modifier modifier = (Modifier) this.$uiState;
                PaddingValues paddingValues = (PaddingValues) this.$onAction;
                ComposableLambda $subContent = (ComposableLambda) this.$navigator;
                int $$default2 = this.$$default;
                ContainersKt.subContainer(modifier, paddingValues, $subContent, composer, updateChangedFlags2, $$default2);
                return Unit.INSTANCE;
            }
        }
    }
}
