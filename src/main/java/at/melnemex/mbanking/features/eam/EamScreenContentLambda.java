/*
 * Composes the screen body from the view model's UI state. When the state holds an error, the view
 * model's error handler shows it, with a remembered ErrorResourceProviderAction as the retry
 * action. One effect runs EamInitialStateSetter once on entry with the string provider from
 * ComposeLocals. A loading circle is drawn on every pass. A second effect runs
 * EamTransferNavigator with the activity and state whenever the transfer data or the result-ready
 * flag changes.
 */
package at.melnemex.mbanking.features.eam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.ui.component.ProgressbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/* compiled from: EamScreen.kt */
public final class EamScreenContentLambda implements Function4 {
    /**
     * Every state read, retry action and error handler used in invoke comes from this view model.
     */
    public final EamViewModel $viewModel;

    public EamScreenContentLambda(EamViewModel eamViewModel) {
        this.$viewModel = eamViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Arguments arrive in order as the activity, the lifecycle event, the composer and the
        // boxed change flags.
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) o;
        Lifecycle.Event event = (Lifecycle.Event) o1;
        Composer $composer = (Composer) o2;
        // Checks the arguments for null and unboxes the change flags.
        int $changed = androidx.compose.ui.contentcapture.a_2.e((Number) o3, activity, "mainActivity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(905800249, $changed, -1, "at.melnemex.mbanking.features.eam.EamScreen.<anonymous> (EamScreen.kt:25)");
        }
        MutableState stringProvider = (MutableState) $composer.consume(ComposeLocals.LocalStringProvider);
        final EamViewModel viewModel = this.$viewModel;
        // collectAsState turns the view model's flow into a State, so each new UI state recomposes
        // this block and the reads below see it.
        final State screenState$delegate = SnapshotStateKt.collectAsState(viewModel.getUiState(), null, $composer, 0, 1);
        final Throwable errorType = ((EamScreenUiState) screenState$delegate.getValue()).getError();
        // The outer group is emitted whether or not an error exists, so the slots inside it can
        // appear or vanish without shifting the slots that follow.
        $composer.startReplaceGroup(187164974);
        if (errorType != null) {
            $composer.startReplaceGroup(-1803798667);
            // The retry action is rebuilt only when the error, the activity or the view model
            // instance changed, or nothing was remembered yet; otherwise the stored one is reused.
            boolean invalid$iv = $composer.changedInstance(errorType) | $composer.changedInstance(activity) | $composer.changedInstance(viewModel);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                Object $this$error$iv = new ErrorResourceProviderAction(errorType, activity, viewModel);
                $composer.updateRememberedValue($this$error$iv);
                it$iv = $this$error$iv;
            }
            kotlin.jvm.functions.Function0 retryAction = (kotlin.jvm.functions.Function0) it$iv;
            $composer.endReplaceGroup();
            // The shift moves the activity's change bits, bits 1 to 3 of $changed, into bits 4 to
            // 6, the slot for the second argument; flags of 6 give 6 << 3 = 48, and 48 & 112 = 48.
            viewModel.getErrorHandler().ErrorHandlerDisplay(errorType, activity, null, retryAction, $composer, ($changed << 3) & 112);
        }
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(187197211);
        // The setter block is rebuilt only when stringProvider changes; because the effect below
        // is keyed on Unit, a rebuilt block does not run again.
        boolean invalid$iv2 = $composer.changed(stringProvider);
        Object it$iv2 = $composer.rememberedValue();
        if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
            Object obj = (Function2<Object, Object, Object>) (scope, cont) -> { new EamInitialStateSetter(stringProvider).invoke(); return Unit.INSTANCE; };
            $composer.updateRememberedValue(obj);
            it$iv2 = obj;
        }
        $composer.endReplaceGroup();
        // Keyed on Unit, so EamInitialStateSetter runs once each time this block enters
        // composition; the flag 6 marks that key as static.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) it$iv2, $composer, 6);
        // The loading circle is emitted on every pass, whether or not an error is shown above it.
        ProgressbarKt.LoadingCircular(null, false, $composer, 0, 3);
        TransferData key1$iv2 = ((EamScreenUiState) screenState$delegate.getValue()).getTransferData();
        Boolean key2$iv2 = ((EamScreenUiState) screenState$delegate.getValue()).getResultReady();
        $composer.startReplaceGroup(187209132);
        // A new state holder or activity rebuilds the navigator block, but only a change in the
        // two effect keys restarts it.
        boolean invalid$iv3 = $composer.changed(screenState$delegate) | $composer.changedInstance(activity);
        Object it$iv3 = $composer.rememberedValue();
        if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
            Object obj2 = (Function2<Object, Object, Object>) (scope, cont) -> { new EamTransferNavigator(activity, screenState$delegate).invoke(); return Unit.INSTANCE; };
            $composer.updateRememberedValue(obj2);
            it$iv3 = obj2;
        }
        $composer.endReplaceGroup();
        // When the transfer data or the result-ready flag changes, the running coroutine is
        // cancelled and the navigator runs again with the current state.
        EffectsKt.LaunchedEffect(key1$iv2, key2$iv2, (Function2) it$iv3, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
