/*
 * Renders the security details screen inside a host that passes the activity, a lifecycle event,
 * the Composer and a changed mask. It collects the view model's state flow with lifecycle
 * awareness and starts a loading effect tied to a composition-local MutableState. It then passes
 * the current state, a remembered reference to the view model's onAction and the navigator to
 * securitiesDetailsScreenContent. When the state carries an error, it also shows that error
 * through the view model's error handler with a remembered ActionTask. Each remembered object is
 * rebuilt only on first composition or when its key changes.
 */
package at.melnemex.mbanking.features.securitydetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.features.accountsettings.ActionTask;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.Flow;

public final class SecuritiesDetailsScreenLambda implements Function4 {
    public final SecurityDetailsViewModel viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    public SecuritiesDetailsScreenLambda(SecurityDetailsViewModel securityDetailsViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator) {
        this.viewModel = securityDetailsViewModel;
        this.navigator = destinationsNavigator;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event it = (Lifecycle.Event) obj2;
        Composer $composer = (Composer) obj3;
        // a_2.e receives the raw Number, the activity and the event together with their names; its
        // int result serves as this body's changed mask for tracing and for the error display
        // below.
        int e1 = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, activity, "activity", it, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-410842677, e1, -1, "at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreen.<anonymous> (SecuritiesDetailsScreen.kt:64)");
        }
        SecurityDetailsViewModel securityDetailsViewModel = this.viewModel;
        // Until state emits, the content renders this initial state.
        State state = FlowExtKt.collectAsStateWithLifecycle((Flow) securityDetailsViewModel.state, (Object) new SecuritiesDetailsState(null, null, 63), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, $composer, 0, 14);
        // The composition local must hold a MutableState; otherwise the cast fails.
        MutableState shareIconPath = (MutableState) $composer.consume(ComposeLocals.LocalStringProvider);
        $composer.startReplaceGroup(-1944615648);
        // changed compares shareIconPath with the value from the previous composition, so a
        // different shareIconPath yields a new SecuritiesDetailsLoadingEffect.
        boolean changedInstance = $composer.changed(shareIconPath);
        Object rememberedValue = $composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SecuritiesDetailsLoadingEffect(shareIconPath, null);
            $composer.updateRememberedValue(rememberedValue);
        }
        Function2 function2 = (Function2) rememberedValue;
        $composer.endReplaceGroup();
        // With a constant null key, the effect starts once when this content enters composition
        // and is not restarted by recomposition.
        EffectsKt.LaunchedEffect((Object) null, function2, $composer, 6);
        // Reading state.getValue() during composition subscribes this body, so each new emission
        // recomposes it.
        SecuritiesDetailsState value = (SecuritiesDetailsState) state.getValue();
        $composer.startReplaceGroup(-1944609331);
        SecurityDetailsViewModel securityDetailsViewModel3 = this.viewModel;
        boolean changedInstance2 = $composer.changedInstance(securityDetailsViewModel3);
        Object rememberedValue2 = $composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The function reference targets onAction on the captured view model. Remembering it
            // keyed by that instance keeps the same object across recompositions, so the content
            // receives the same callback instead of a fresh one each time.
            rememberedValue2 = new SecuritiesDetailsActionReference(1, securityDetailsViewModel3, SecurityDetailsViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitydetails/SecuritiesDetailsAction;)V", 0);
            $composer.updateRememberedValue(rememberedValue2);
        }
        $composer.endReplaceGroup();
        SecuritiesDetailsScreenKt.securitiesDetailsScreenContent(value, (Function1) ((KFunction) rememberedValue2), this.navigator, $composer, 0);
        // The group below exists only for a non-null error; when the error becomes null, the group
        // leaves composition and its remembered ActionTask is discarded.
        Throwable error = ((SecuritiesDetailsState) state.getValue()).error;
        if (error != null) {
            $composer.startReplaceGroup(-1001251799);
            boolean changedInstance3 = $composer.changedInstance(securityDetailsViewModel);
            Object rememberedValue3 = $composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new ActionTask(securityDetailsViewModel, 18);
                $composer.updateRememberedValue(rememberedValue3);
            }
            $composer.endReplaceGroup();
            // (e1 << 3) & 112 moves bits 1 to 3 of e1, the slot of this body's first argument (the
            // activity), into bits 4 to 6, the slot of display's second argument, which is also
            // the activity; for example, e1 = 6 becomes 48.
            securityDetailsViewModel.errorHandler.display(error, activity, null, (Function0) rememberedValue3, $composer, (e1 << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
