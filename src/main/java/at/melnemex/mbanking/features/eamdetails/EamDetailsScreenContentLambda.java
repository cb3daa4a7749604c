/*
 * Builds the details screen from the view model's UI state, collected with lifecycle awareness.
 * Two effects run beside the content. One is keyed on the navigateUp value and hands the navigator
 * and state to navigateUpEffect; the other is keyed on Unit and calls resetUiStateEffect with the
 * string provider once on entry. When the state carries an error, the view model's error handler
 * shows it with a retry action remembered per view model. EamDetailsContent then draws the current
 * state with a remembered EventHandlerReference as its action function.
 */
package at.melnemex.mbanking.features.eamdetails;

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

import kotlinx.coroutines.flow.StateFlow;

/* compiled from: EamDetailsScreen.kt */
public final class EamDetailsScreenContentLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Handed to navigateUpEffect; a new navigator instance also rebuilds the remembered
     * navigate-up block.
     */
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navController;
    public final EamDetailsViewModel $viewModel;

    public EamDetailsScreenContentLambda(EamDetailsViewModel eamDetailsViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navController) {
        this.$viewModel = eamDetailsViewModel;
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) o;
        Lifecycle.Event event = (Lifecycle.Event) o1;
        Composer $composer = (Composer) o2;
        // Checks the arguments for null and unboxes the change flags.
        int $changed = androidx.compose.ui.contentcapture.a_2.e((Number) o3, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-696411049, $changed, -1, "at.melnemex.mbanking.features.eamdetails.EamDetailsScreen.<anonymous> (EamDetailsScreen.kt:52)");
        }
        final EamDetailsViewModel viewModel = this.$viewModel;
        // The mask 7 leaves lifecycle owner, minimum state and coroutine context at their
        // defaults, so the flow is collected only while the lifecycle is at least started.
        State uiState$delegate = FlowExtKt.collectAsStateWithLifecycle((StateFlow) viewModel.getUiState(), (LifecycleOwner) null, (Lifecycle.State) null,
                (kotlin.coroutines.CoroutineContext) null, $composer, 0, 7);
        MutableState stringProvider = (MutableState) $composer.consume(ComposeLocals.LocalStringProvider);
        // This navigateUp value is the effect's only key, so the effect restarts when it changes
        // and not when other state fields do.
        Object key1$iv = ((EamDetailsUiState) uiState$delegate.getValue()).getNavigateUp();
        $composer.startReplaceGroup(1264045448);
        final com.ramcosta.composedestinations.navigation.DestinationsNavigator navController = this.$navController;
        // A new state holder or navigator rebuilds the block, but rebuilding alone does not
        // restart the effect; only its key does.
        boolean invalid$iv = $composer.changed(uiState$delegate) | $composer.changed(navController);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            Object obj = (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> NavigateUpEffectKt.navigateUpEffect(navController, uiState$delegate, (kotlin.coroutines.Continuation) cont);
            $composer.updateRememberedValue(obj);
            it$iv = obj;
        }
        $composer.endReplaceGroup();
        EffectsKt.LaunchedEffect(key1$iv, (kotlin.jvm.functions.Function2) it$iv, $composer, 0);
        $composer.startReplaceGroup(1264049687);
        Object key1$iv2 = Unit.INSTANCE;
        boolean invalid$iv2 = $composer.changed(stringProvider);
        Object it$iv2 = $composer.rememberedValue();
        if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
            Object obj2 = (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) -> ResetUiStateEffectKt.resetUiStateEffect(stringProvider, (kotlin.coroutines.Continuation) cont);
            $composer.updateRememberedValue(obj2);
            it$iv2 = obj2;
        }
        $composer.endReplaceGroup();
        // Keyed on Unit with flag 6 marking the key static, so resetUiStateEffect starts once each
        // time this block enters composition.
        EffectsKt.LaunchedEffect(key1$iv2, (kotlin.jvm.functions.Function2) it$iv2, $composer, 6);
        final Throwable errorType = ((EamDetailsUiState) uiState$delegate.getValue()).getError();
        $composer.startReplaceGroup(1264056741);
        if (errorType != null) {
            $composer.startReplaceGroup(-1778024456);
            // Keyed only on the view model, so one ActionTask with id 3 serves every error until
            // the view model instance changes.
            boolean invalid$iv3 = $composer.changedInstance(viewModel);
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                Object $this$error$iv = new ActionTask(viewModel, 3);
                $composer.updateRememberedValue($this$error$iv);
                it$iv3 = $this$error$iv;
            }
            kotlin.jvm.functions.Function0 onRetry = (kotlin.jvm.functions.Function0) it$iv3;
            $composer.endReplaceGroup();
            // As on the EAM screen, ($changed << 3) & 112 moves the activity's change bits into
            // the second-argument slot.
            viewModel.getErrorHandler().ErrorHandlerDisplay(errorType, activity, null, onRetry, $composer, ($changed << 3) & 112);
        }
        $composer.endReplaceGroup();
        // The content is drawn on every pass, whether or not an error is shown above it.
        EamDetailsUiState uiState = (EamDetailsUiState) uiState$delegate.getValue();
        $composer.startReplaceGroup(1264063395);
        boolean invalid$iv4 = $composer.changedInstance(viewModel);
        Object it$iv4 = $composer.rememberedValue();
        // Remembering the EventHandlerReference keeps the same instance across recompositions
        // until the view model instance changes.
        if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
            Object obj3 = new EventHandlerReference(viewModel);
            $composer.updateRememberedValue(obj3);
            it$iv4 = obj3;
        }
        kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) it$iv4;
        $composer.endReplaceGroup();
        // ($changed << 6) & 896 moves the activity's bits 1 to 3 into bits 7 to 9, the
        // third-argument slot; flags of 6 give 384, and 384 & 896 = 384.
        com.google.mlkit.vision.common.internal.CommonUtilsKt.EamDetailsContent(uiState, onAction, activity, $composer, ($changed << 6) & 896);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
