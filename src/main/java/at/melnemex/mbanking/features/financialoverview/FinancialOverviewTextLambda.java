/*
 * Supplies one of three composable text producers over a captured FinancialOverviewUiState, chosen
 * by mode. Mode 0 picks an investor-profile info-box string resource, mode 1 returns the state's
 * info-box description, and any other mode returns its info-box header. Each branch opens and
 * closes its own replace group around the work, pairs a trace start and end when tracing, and then
 * returns the String. The state is fixed at construction, so a newer state needs a new instance.
 */
package at.melnemex.mbanking.features.financialoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class FinancialOverviewTextLambda implements Function2 {

    /**
     * Snapshot of the UI state read by every mode; it is never replaced after construction.
     */
    public final FinancialOverviewUiState $state;

    public FinancialOverviewTextLambda(FinancialOverviewUiState state, int i) {
        this.$state = state;
        mode = i;
    }

    /**
     * Selects the branch in invoke; 0 and 1 are matched explicitly, and every other value, such as
     * 2, falls to the header branch.
     */
    public final int mode;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String stringResource;
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                composer.startReplaceGroup(1239250040);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            1239250040,
                            i,
                            -1,
                            "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:138)"
                    );
                }

                FinancialOverviewUiState uiState = this.$state;
                // Each outcome gets its own replace group key, so switching between the extend and
                // contact texts swaps that group instead of mixing its slots with the other
                // branch's.
                if (uiState.isExtendableInvestorProfile()) {
                    composer.startReplaceGroup(-69609395);
                    stringResource = StringResources_androidKt.stringResource(R.string.investor_profile_infoBox_extend, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-69484279);
                    stringResource = StringResources_androidKt.stringResource(R.string.investor_profile_infobox_to_contact, composer, 0);
                    composer.endReplaceGroup();
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the group opened at the top of this case; it comes after the inner group
                // has ended, so the groups stay nested.
                composer.endReplaceGroup();
                return stringResource;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intvalue = ((Number) changedArg).intValue();
                composer2.startReplaceGroup(-1060851306);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -1060851306,
                            intvalue,
                            -1,
                            "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:119)"
                    );
                }

                String uiState2 = this.$state.getDescriptionInfoBox();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return uiState2;
            default:
                Composer composer3 = (Composer) composerArg;
                int i3 = ((Number) changedArg).intValue();
                composer3.startReplaceGroup(856524119);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            856524119,
                            i3,
                            -1,
                            "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:118)"
                    );
                }

                String uiState3 = this.$state.getHeaderInfoBox();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return uiState3;
        }
    }
}
