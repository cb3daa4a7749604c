/*
 * Wraps one call to SecuritiesOrderInfoSections.firstStagingAuthorizationSection as a two-argument
 * function of a Composer and an Integer, holding the state, navigator, action callback and changed
 * flags that call needs. Both branches of the switch on $r8$classId make the same call with the
 * same fields, so the class id does not alter what happens. Each invoke sets bit 0 of the stored
 * changed flags and passes them through updateChangedFlags before the call.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecuritiesOrderInfoContentLambda implements Function2 {
    public final DestinationsNavigator $navigator;
    public final Function1 $onAction;
    public final int $r8$classId;
    public final int $$changed;
    public final SecuritiesOrderInfoState $uiState;

    /**
     * Values are stored exactly as given; classId only selects the switch branch in invoke.
     */
    public SecuritiesOrderInfoContentLambda(SecuritiesOrderInfoState securitiesOrderInfoState, DestinationsNavigator destinationsNavigator, Function1 onAction, int changed, int classId) {
        this.$r8$classId = classId;
        this.$uiState = securitiesOrderInfoState;
        this.$navigator = destinationsNavigator;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        switch (i) {
            case 0: {
                // OR-ing 1 sets bit 0 of the stored flags, e.g. 4 becomes 5, before
                // updateChangedFlags produces the flags for this call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SecuritiesOrderInfoState state = this.$uiState;
                DestinationsNavigator navigator = this.$navigator;
                Function1 onAction = this.$onAction;
                SecuritiesOrderInfoSections.firstStagingAuthorizationSection(state, navigator, onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SecuritiesOrderInfoState state2 = this.$uiState;
                DestinationsNavigator navigator2 = this.$navigator;
                Function1 onAction2 = this.$onAction;
                SecuritiesOrderInfoSections.firstStagingAuthorizationSection(state2, navigator2, onAction2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
