/*
 * Body lambda that BaseScreen invokes for the pay screen, with the activity, a lifecycle event,
 * the composer and change flags. It reads the string provider from composition and caches a
 * ResetSplashState effect built from it. It launches that effect keyed on Unit, then draws
 * PrivatraContent.
 */
package at.melnemex.mbanking.features.splash.privatra;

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

/**
 * Pay screen body: starts ResetSplashState once, then shows the Privatra content.
 */
public final class PrivatraPayScreenLambda implements Function4 {
    /**
     * Single shared instance; PrivatraPayScreenLambdas wraps it in the composable lambda handed to
     * BaseScreen.
     */
    public static final PrivatraPayScreenLambda instance = new PrivatraPayScreenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event lifecycleEvent = (Lifecycle.Event) obj2;
        Composer composer = (Composer) obj3;
        int changedFlags = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, activity, "activity", lifecycleEvent, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1295264685, changedFlags, -1, "at.melnemex.mbanking.features.splash.privatra.ComposableSingletons$PrivatraPayScreenKt.lambda-1.<anonymous> (PrivatraPayScreen.kt:23)");
        }
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(-646381496);
        boolean changed = composer.changed(mutableState);
        Object rememberedValue = composer.rememberedValue();
        // Rebuilt only when the string provider state object changes, but because the effect's key
        // is Unit, an already running effect keeps its first block.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ResetSplashState(mutableState);
            composer.updateRememberedValue(rememberedValue);
        }
        Function2 resetEffect = (Function2) rememberedValue;
        composer.endReplaceGroup();
        // Unit never changes, so ResetSplashState starts once when this body enters composition
        // and is cancelled when it leaves; recompositions do not restart it.
        EffectsKt.LaunchedEffect(unit, resetEffect, composer, 6);
        // Mask 0 lets PrivatraContent skip whenever the composer allows skipping.
        PrivatraPayScreen.PrivatraContent(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
