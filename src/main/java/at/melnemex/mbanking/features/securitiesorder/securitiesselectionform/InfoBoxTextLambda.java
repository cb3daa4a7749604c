/*
 * Supplies the info box texts as composable two-argument functions that take a Composer and a
 * changed-flags number and return a String read from the shared ui state. The kind field picks one
 * of three bodies: a localized extend-or-contact message, the state's info text, or its title.
 * Each body opens a replace group, wraps its work in trace events only while tracing is on, and
 * closes the group before returning, so every group start must keep its matching end.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class InfoBoxTextLambda implements Function2 {
    /**
     * Selects the body in invoke: 0 gives the extend-or-contact message, 1 gives infoBoxText, and
     * any other value falls through to the title.
     */
    public final int kind;
    /**
     * Read each time invoke runs, so the returned text always comes from the state instance
     * captured at construction.
     */
    public final SecuritiesSelectionFormUiState uiState;

    public InfoBoxTextLambda(SecuritiesSelectionFormUiState securitiesSelectionFormUiState, int i) {
        this.kind = i;
        this.uiState = securitiesSelectionFormUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is only forwarded to the trace event as its changed mask.
                int intValue = ((Number) obj2).intValue();
                composer.startReplaceGroup(1873298998);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1873298998, intValue, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:246)");
                }
                String stringResource;
                // Each branch has its own nested group key, so flipping canExtendInvestorProfile
                // swaps only that group; true reads investor_profile_infoBox_extend, false reads
                // investor_profile_infobox_to_contact.
                if (this.uiState.canExtendInvestorProfile) {
                    composer.startReplaceGroup(-262348476);
                    stringResource = StringResources_androidKt.stringResource(R.string.investor_profile_infoBox_extend, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-262226491);
                    stringResource = StringResources_androidKt.stringResource(R.string.investor_profile_infobox_to_contact, composer, 0);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                composer2.startReplaceGroup(59515604);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(59515604, intValue2, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:227)");
                }
                String str = this.uiState.infoBoxText;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return str;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                composer3.startReplaceGroup(1523153621);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1523153621, intValue3, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:225)");
                }
                String str2 = this.uiState.infoBoxTitle;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return str2;
        }
    }
}
