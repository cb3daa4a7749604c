/*
 * Restarts one of two law-info composables with the captured ui state, navigator and change flags,
 * selected by variant. Variant 0 calls SecurityOrderLawInfoScreen; any other value calls
 * SecuritiesOrderLawInfoScreenContent.
 */
package at.melnemex.mbanking.features.securitiesorder.lawinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LawInfoScreenContentLambda implements Function2 {
    public final int variant;
    public final SecurityOrderLawInfoUiState uiState;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Setting the low bit of the stored flags before updateChangedFlags makes the
                // restarted call run its body rather than skip it.
                com.google.mlkit.vision.common.internal.CommonUtilsKt.SecurityOrderLawInfoScreen(this.uiState, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                com.google.mlkit.vision.common.internal.CommonUtilsKt.SecuritiesOrderLawInfoScreenContent(this.uiState, this.navigator, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from field order: i is the change flags and i2 selects the variant.
     */
    public LawInfoScreenContentLambda(SecurityOrderLawInfoUiState securityOrderLawInfoUiState, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, int i, int i2) {
        this.variant = i2;
        this.uiState = securityOrderLawInfoUiState;
        this.navigator = navigator;
        this.changed = i;
    }
}
