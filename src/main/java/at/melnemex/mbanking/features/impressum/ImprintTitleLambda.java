/*
 * Produces a screen title as a composable text lambda: mode 0 returns the licences action-bar
 * title, and every other mode returns the FAQ and imprint title. Each case wraps the string lookup
 * in its own replace group and, when tracing, a matched trace start and end. Two shared instances
 * cover both titles.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class ImprintTitleLambda implements Function2 {


    public ImprintTitleLambda(int i) {
        mode = i;
    }

    /**
     * Only 0 is tested; 1, as used by faqImprintTitleLambda, and any other value fall through to
     * the FAQ title.
     */
    public final int mode;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String stringResource;
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                composer.startReplaceGroup(-1432739813);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -1432739813,
                            i,
                            -1,
                            "at.melnemex.mbanking.features.impressum.ComposableSingletons$LicenseScreenKt.lambda-1.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LicenseScreen.kt:25)"
                    );
                }
                // stringResource resolves against the current configuration's resources, so the
                // title follows the device language.
                stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_licences, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The group is closed just before returning, after any trace end, so tracing and
                // the string lookup both sit inside it.
                composer.endReplaceGroup();
                return stringResource;
            default:
                Composer composer2 = (Composer) composerArg;
                int i2 = ((Number) changedArg).intValue();
                composer2.startReplaceGroup(2111694318);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            2111694318,
                            i2,
                            -1,
                            "at.melnemex.mbanking.features.impressum.FaqImprintScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FaqImprintScreen.kt:51)"
                    );
                }
                stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_faq_imprint, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return stringResource;
        }
    }

    /**
     * Shared instances with no state beyond mode; callers can reuse them across compositions.
     */
    public static final ImprintTitleLambda licenseTitleLambda = new ImprintTitleLambda(0);
    public static final ImprintTitleLambda faqImprintTitleLambda = new ImprintTitleLambda(1);
}
