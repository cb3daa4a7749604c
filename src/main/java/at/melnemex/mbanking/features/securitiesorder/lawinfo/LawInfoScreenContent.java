/*
 * Supplies the composable body for the securities-order law-info screen inside
 * ComposeScreensContainerActivity. It reads the string-provider state from the LocalStringProvider
 * composition local. It then launches a coroutine effect that passes that state and the stored ui
 * state to LawInfoStateUpdateCoroutine, and registers a back handler. Finally it renders
 * SecuritiesOrderLawInfoScreenContent with the same ui state and navigator. The Lifecycle.Event
 * argument is cast but not otherwise used, so the two constructor fields are the only data the
 * body depends on.
 */
package at.melnemex.mbanking.features.securitiesorder.lawinfo;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.errors.resourceprovider.ResourceSupplier;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LawInfoScreenContent implements Function4 {
    /**
     * Passed both to the state-update coroutine and to the content renderer, so both see the same
     * instance.
     */
    public final SecurityOrderLawInfoUiState uiState;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj2;
        Composer composer = (Composer) obj3;
        // The returned change flags are used only for the trace call below.
        int changed = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1892047646, changed, -1, "at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoScreen.<anonymous> (SecurityOrderLawInfoScreen.kt:55)");
        }
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(1152501489);
        // The coroutine lambda is rebuilt only when the string-provider state or the ui state
        // instance changes; otherwise the cached lambda from the slot table is reused.
        boolean changedInstance = composer.changed(mutableState) | composer.changedInstance(this.uiState);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (Function2<Object, Object, Object>) (scope, cont) -> LawInfoStateUpdateCoroutineKt.LawInfoStateUpdateCoroutine(mutableState, this.uiState, (kotlin.coroutines.Continuation) cont);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // Because the effect key is Unit, the coroutine starts once when this body enters
        // composition and is not restarted on recomposition, even if a new lambda was remembered
        // above.
        EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue, composer, 6);
        composer.startReplaceGroup(1152520916);
        Object backCallback = composer.rememberedValue();
        // The back callback is created on first composition only and the same instance is kept
        // afterwards, so the handler does not see a new callback on each recomposition.
        if (backCallback == Composer.Companion.getEmpty()) {
            backCallback = new ResourceSupplier(0);
            composer.updateRememberedValue(backCallback);
        }
        composer.endReplaceGroup();
        // The trailing 1 is the defaults mask marking the first parameter as defaulted, so the
        // false passed here is replaced by that parameter's default value.
        BackHandlerKt.BackHandler(false, (Function0) backCallback, composer, 48, 1);
        com.google.mlkit.vision.common.internal.CommonUtilsKt.SecuritiesOrderLawInfoScreenContent(this.uiState, this.navigator, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }

    public LawInfoScreenContent(SecurityOrderLawInfoUiState securityOrderLawInfoUiState, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.uiState = securityOrderLawInfoUiState;
        this.navigator = navigator;
    }
}
