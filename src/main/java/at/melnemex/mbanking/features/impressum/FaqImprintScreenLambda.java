/*
 * Composes the FAQ and imprint screen. It collects the view model's read-only state and launches a
 * one-time effect given the string provider and navigator. It also launches a URI effect that
 * restarts whenever the state's openUri changes, handing it the UriHandler, the view model and the
 * state. It then passes the activity, the current state and a remembered onAction callback bound
 * to the view model to FaqImprintContent, rebuilding each remembered block only when its keys
 * change.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.MiscUtilsKt;

public final class FaqImprintScreenLambda implements Function4 {

    public final FaqImprintViewModel $viewModel;
    public final DestinationsNavigator $navigator;

    public FaqImprintScreenLambda(FaqImprintViewModel faqImprintViewModel, DestinationsNavigator destinationsNavigator) {
        this.$viewModel = faqImprintViewModel;
        this.$navigator = destinationsNavigator;
    }

    @Override
    public final Object invoke(Object activity, Object event, Object composer, Object changed) {
        ComposeScreensContainerActivity screenActivity = (ComposeScreensContainerActivity) activity;
        Lifecycle.Event lifecycle = (Lifecycle.Event) event;
        Composer composer1 = (Composer) composer;
        int changed1 = androidx.compose.ui.contentcapture.a_2.e((Number) changed, screenActivity, "activity", lifecycle, "$unused$var$");

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    842447587,
                    changed1,
                    -1,
                    "at.melnemex.mbanking.features.impressum.FaqImprintScreen.<anonymous> (FaqImprintScreen.kt:44)"
            );
        }

        MutableState stringProvider = (MutableState) composer1.consume(ComposeLocals.LocalStringProvider);

        FaqImprintViewModel faqImprintViewModel = this.$viewModel;

        // collectAsState has no lifecycle awareness, so the flow is collected for as long as this
        // stays in composition, not only while the screen is started.
        State uiState = SnapshotStateKt.collectAsState(faqImprintViewModel.getUiStateReadOnly(), null, composer1, 0, 1);
        UriHandler uriHandler = composer1.consume(CompositionLocalsKt.getLocalUriHandler());

        Unit unit = Unit.INSTANCE;

        composer1.startReplaceGroup(612330694);

        boolean providerChanged = composer1.changed(stringProvider);
        DestinationsNavigator destinationsNavigator = this.$navigator;
        boolean navigationChanged = providerChanged | composer1.changed(destinationsNavigator);
        Object stateEffect = composer1.rememberedValue();

        // Rebuilt on first composition or when the string provider or navigator changes; the
        // effect below uses Unit as its key, so only the block current at launch runs.
        if (navigationChanged || stateEffect == Composer.Companion.getEmpty()) {
            stateEffect = new ImprintStateCoroutine(stringProvider, destinationsNavigator);
            composer1.updateRememberedValue(stateEffect);
        }
        Function2 stateBlock = (Function2) stateEffect;
        composer1.endReplaceGroup();
        EffectsKt.LaunchedEffect(unit, stateBlock, composer1, 6);

        // Read before the effect so that the openUri string becomes its key: a new URI cancels the
        // running OpenUriCoroutine and starts a fresh one, while an unchanged URI leaves it alone.
        String openUri = ((FaqImprintUiState) uiState.getValue()).getOpenUri();

        composer1.startReplaceGroup(612346596);
        // OR without short-circuit keeps all three changed checks running in the same order each
        // time, which the remembered slots rely on.
        boolean uriChanged = composer1.changed(uiState) | composer1.changedInstance(uriHandler) | composer1.changedInstance(faqImprintViewModel);
        Object openUriEffect = composer1.rememberedValue();

        if (uriChanged || openUriEffect == Composer.Companion.getEmpty()) {
            openUriEffect = new OpenUriCoroutine(uriHandler, faqImprintViewModel, uiState);
            composer1.updateRememberedValue(openUriEffect);
        }
        Function2 openUriBlock = (Function2) openUriEffect;
        composer1.endReplaceGroup();
        EffectsKt.LaunchedEffect(openUri, openUriBlock, composer1, 0);

        FaqImprintUiState uiStateValue = (FaqImprintUiState) uiState.getValue();

        composer1.startReplaceGroup(612359825);
        boolean viewModelChanged = composer1.changedInstance(faqImprintViewModel);

        Object onAction = composer1.rememberedValue();

        if (viewModelChanged || onAction == Composer.Companion.getEmpty()) {
            // ViewModelActionReference wraps the view model; remembering it gives
            // FaqImprintContent the same callback instance until the view model instance changes.
            ViewModelActionReference reference = new ViewModelActionReference(faqImprintViewModel);
            onAction = reference;
            composer1.updateRememberedValue(reference);
        }

        Function1 onActionFunction = (Function1) onAction;
        composer1.endReplaceGroup();

        Function1 onActionCallback = onActionFunction;
        // changed1 & 14 keeps bits 1–3, the activity parameter's flags; the activity is also
        // FaqImprintContent's first argument, so the flags line up without shifting.
        MiscUtilsKt.FaqImprintContent(screenActivity, uiStateValue, onActionCallback, composer1, changed1 & 14);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
