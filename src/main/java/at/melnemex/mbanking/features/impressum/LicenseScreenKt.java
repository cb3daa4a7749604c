/*
 * Defines the license screen and its content as restartable composables. LicenseScreen hands a
 * name and the shared content lambda to BaseScreen, and LicenseScreenContent hosts an Android view
 * built by a remembered factory. Each function opens a restart group and skips its body only when
 * its flags are 0 and the composer allows skipping. On exit, each registers an
 * ImprintPreviewUpdateLambda so that the same function can be rerun with the same flags.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import at.melnemex.mbanking.destinations.NavArgumentConfigurator;
import at.melnemex.mbanking.ui.component.containers.BaseScreenKt;

import kotlin.jvm.functions.Function1;

public abstract class LicenseScreenKt {
    public static final void LicenseScreen(Composer composer, int i) {
        Composer composer2 = composer.startRestartGroup(-2141774482);
        if (i != 0 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2141774482, i, -1, "at.melnemex.mbanking.features.impressum.LicenseScreen (LicenseScreen.kt:19)");
            }
            // The ComposableLambda is cast to Function4, matching the four arguments
            // LicenseScreenPreviewLambda.invoke takes.
            BaseScreenKt.BaseScreen(
                    "License Screen",
                    (kotlin.jvm.functions.Function4) ImprintComposables.licenseScreenLambda,
                    composer2,
                    54
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // endRestartGroup returns null when no restart scope is needed, and then no callback is
        // registered; otherwise mode 0 reruns LicenseScreen.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImprintPreviewUpdateLambda(i, 0));
        }
    }

    public static final void LicenseScreenContent(Composer composer, int i) {
        Composer composer2 = composer.startRestartGroup(1325913513);
        if (i != 0 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1325913513, i, -1, "at.melnemex.mbanking.features.impressum.LicenseScreenContent (LicenseScreen.kt:33)");
            }
            Modifier.Companion companion = Modifier.Companion;

            composer2.startReplaceGroup(890503425);
            Object rememberedFactory = composer2.rememberedValue();
            // The factory is remembered without keys, so it is created on the first composition
            // only, and AndroidView receives the same factory instance afterwards.
            if (rememberedFactory == Composer.Companion.getEmpty()) {
                NavArgumentConfigurator configurator = new NavArgumentConfigurator(25);
                rememberedFactory = configurator;
                composer2.updateRememberedValue(configurator);
            }
            Function1 factory = (Function1) rememberedFactory;
            composer2.endReplaceGroup();

            AndroidView_androidKt.AndroidView(factory, companion, null, composer2, 54, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // Mode 1 reruns LicenseScreenContent with the same flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImprintPreviewUpdateLambda(i, 1));
        }
    }
}
