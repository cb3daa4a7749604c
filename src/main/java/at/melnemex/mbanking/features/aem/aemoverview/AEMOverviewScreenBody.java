/*
 * Supplies the body of the shop overview screen as a four-argument callback that takes the
 * container activity, a lifecycle event, the composer and the change flags. It collects the view
 * model's state flow while the lifecycle is active, starting from a newly constructed
 * AEMOverviewState. It launches a state-update effect once with the shared string provider, then
 * passes the latest state, the navigator and the activity to the content composable. Each new
 * state emission recomposes this body and renders the content again.
 */
package at.melnemex.mbanking.features.aem.aemoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.Flow;

public final class AEMOverviewScreenBody implements Function4 {
    public final AEMOverviewViewModel $viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;

    public AEMOverviewScreenBody(AEMOverviewViewModel aEMOverviewViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.$viewModel = aEMOverviewViewModel;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object activityArg, Object eventArg, Object composerArg, Object changedArg) {
        int changedFlags;
        State collectAsStateWithLifecycle;
        ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) activityArg;
        Lifecycle.Event event = (Lifecycle.Event) eventArg;
        Composer composer = (Composer) composerArg;
        changedFlags = androidx.compose.ui.contentcapture.a_2.e((Number) changedArg, composeScreensContainerActivity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-973626940, changedFlags, -1, "at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewScreen.<anonymous> (AEMOverviewScreen.kt:55)");
        }
        collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) this.$viewModel.state, (Object) new AEMOverviewState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(792212497);
        // The effect block is rebuilt only when the string provider state changes or nothing is
        // stored yet. Because the key is Unit, a rebuilt block does not restart an effect that is
        // already running.
        boolean changed = composer.changed(mutableState);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new StateUpdateEffect(mutableState, null);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue, composer, 6);
        // The shift moves the activity's three change bits from the first argument slot (bits 1 to
        // 3) to the third (bits 7 to 9), and the 896 mask drops every other bit. For example,
        // activity bits 0b010 (value 4) become 256.
        AEMOverviewScreenKt.AEMOverviewScreenContent((AEMOverviewState) collectAsStateWithLifecycle.getValue(), this.$navigator, composeScreensContainerActivity, composer, (changedFlags << 6) & 896);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
