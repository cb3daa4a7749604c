/*
 * Supplies the body of the item web view screen as a four-argument callback that takes the
 * container activity, a lifecycle event, the composer and the change flags. It collects the view
 * model's UI state while the lifecycle is active, starting from a new AEMItemWebViewState, and
 * drives two effects from that state. The first is a back-navigation effect that restarts whenever
 * the navigateBack flag changes. The second is a link-code effect launched once with the string
 * provider, the view model and the item. The latest collected state is then passed to the content
 * composable, so the screen redraws on each new state value.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview;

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
import at.melnemex.mbanking.services.aem.EShopProductsItem;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.Flow;

public final class AEMItemWebViewScreenBody implements Function4 {
    public final AEMItemWebViewModel $viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final EShopProductsItem $item;

    public AEMItemWebViewScreenBody(AEMItemWebViewModel aEMItemWebViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, EShopProductsItem eShopProductsItem) {
        this.$viewModel = aEMItemWebViewModel;
        this.$navigator = navigator;
        this.$item = eShopProductsItem;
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
            ComposerKt.traceEventStart(1292858260, changedFlags, -1, "at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewScreen.<anonymous> (AEMItemWebviewScreen.kt:32)");
        }
        AEMItemWebViewModel aEMItemWebViewModel = this.$viewModel;
        // The returned State object stays the same across recompositions. Reading getValue during
        // composition subscribes this body to it, so each emission from uiState recomposes the
        // body.
        collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) aEMItemWebViewModel.uiState, (Object) new AEMItemWebViewState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        // navigateBack is a nullable Boolean, and null is a valid effect key, so a change from
        // null to true or false also restarts the effect.
        Boolean bool = ((AEMItemWebViewState) collectAsStateWithLifecycle.getValue()).navigateBack;
        composer.startReplaceGroup(536704229);
        boolean changed = composer.changed(collectAsStateWithLifecycle);
        com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = this.$navigator;
        boolean stateOrNavigatorChanged = changed | composer.changed(navigator);
        Object rememberedValue = composer.rememberedValue();
        // The back-navigation block is rebuilt when the collected State or the navigator differs
        // from the previous composition, or when nothing has been remembered yet.
        if (stateOrNavigatorChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new BackNavigationEffect(navigator, collectAsStateWithLifecycle);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // The effect is keyed on navigateBack, so the running coroutine is cancelled and the
        // remembered block is started again each time the flag changes. Rebuilding the block on
        // its own does not restart the effect.
        EffectsKt.LaunchedEffect(bool, (Function2) rememberedValue, composer, 0);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(536708476);
        boolean localChanged = composer.changed(mutableState);
        EShopProductsItem eShopProductsItem = this.$item;
        // A change in the string provider, the item or the view model yields a new LinkCodeEffect,
        // but the Unit key below means it runs only on the first entry into composition.
        boolean changedInstance = localChanged | composer.changedInstance(eShopProductsItem) | composer.changedInstance(aEMItemWebViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new LinkCodeEffect(mutableState, aEMItemWebViewModel, eShopProductsItem);
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceGroup();
        EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue2, composer, 6);
        AEMItemWebViewScreenKt.AEMItemWebViewScreenContent((AEMItemWebViewState) collectAsStateWithLifecycle.getValue(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
