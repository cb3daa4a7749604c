/*
 * Content lambda for the license screen: it reads the string provider from its composition local,
 * launches an ImprintStateResetEffect once when it enters composition, and then composes
 * LicenseScreenContent. The single INSTANCE holds no state, so ImprintComposables can share it.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LicenseScreenPreviewLambda implements Function4 {
    public static final LicenseScreenPreviewLambda INSTANCE = new LicenseScreenPreviewLambda();
    public LicenseScreenPreviewLambda() {

    }

    @Override
    public final Object invoke(Object activity, Object event, Object composer, Object changed) {
        ComposeScreensContainerActivity activity1 = (ComposeScreensContainerActivity) activity;
        Lifecycle.Event lifecycle = (Lifecycle.Event) event;
        Composer composer1 = (Composer) composer;
        int changed1 = androidx.compose.ui.contentcapture.a_2.e((Number) changed, activity1, "$unused$var$", lifecycle, "$unused$var$");

        // The trace start is paired with the end just before returning, and both happen only while
        // tracing runs.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    606922758,
                    changed1,
                    -1,
                    "at.melnemex.mbanking.features.impressum.ComposableSingletons$LicenseScreenKt.lambda-1.<anonymous> (LicenseScreen.kt:20)"
            );
        }

        MutableState stringProvider = (MutableState) composer1.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;

        composer1.startReplaceGroup(1459292290);
        boolean providerChanged = composer1.changed(stringProvider);
        Object rememberedValue = composer1.rememberedValue();

        // The block is rebuilt on first composition or when the provider changes; with Unit as the
        // effect key, only the block present at launch runs.
        if (providerChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ImprintStateResetEffect(stringProvider);
            composer1.updateRememberedValue(rememberedValue);
        }
        Function2 launchedEffect = (Function2) rememberedValue;
        composer1.endReplaceGroup();

        EffectsKt.LaunchedEffect(unit, launchedEffect, composer1, 6);

        // Zero flags let LicenseScreenContent skip its body when the composer is skipping.
        LicenseScreenKt.LicenseScreenContent(composer1, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
