/*
 * Resolves the localized display text of one order validity during composition and returns it as a
 * String. The index picks one of two replace groups; both read the same string resource from the
 * validity's display text and differ only in group key and trace label. Index 0 is labelled for
 * edit-object initialization and the other branch for order updates. It must be called from within
 * composition with the active Composer.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.business.models.InvestmentOrderValidity;

import kotlin.jvm.functions.Function2;

public final class ValidityTextLambda implements Function2 {

    /**
     * Source of the string resource id; read on every invoke, so the text follows the locale
     * active at that composition.
     */
    public final InvestmentOrderValidity validity;
    /**
     * Chooses the branch; only 0 is special, every other value takes the default.
     */
    public final int index;

    public ValidityTextLambda(InvestmentOrderValidity validity, int index) {
        this.index = index;
        this.validity = validity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) (composerArg);
        // The change flags are used only for tracing and never alter the returned text.
        int $changed = ((Number) (changedArg)).intValue();
        String str = null;
        switch (index) {
            case 0: {
                // Every startReplaceGroup here is matched by endReplaceGroup before returning,
                // keeping the composer's groups balanced.
                $composer.startReplaceGroup(-751482044);

                // Trace calls run only while a system trace is active.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-751482044, $changed, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel.initializeEditObject.<anonymous>.<anonymous> (SecurityOrderViewModel.kt:281)");
                }

                str = StringResources_androidKt.stringResource((validity).getDisplayText(), $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                $composer.endReplaceGroup();
                break;
            }
            // Any index other than 0, including negatives, lands here under its own group key.
            default: {
                $composer.startReplaceGroup(234832356);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(234832356, $changed, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel.updateUIInvestmentOrder.<anonymous>.<anonymous> (SecurityOrderViewModel.kt:194)");
                }

                str = StringResources_androidKt.stringResource((validity).getDisplayText(), $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                $composer.endReplaceGroup();
            }
        }

        // Both branches assign str, so the result is never null.
        return str;
    }
}
