/*
 * Renders the account settings screen as a Function4 that takes an activity, a lifecycle event, a
 * Composer and a change mask. It collects the view model's uiStateFlow into a State, which it
 * reads both for rendering and for errors. Callbacks built from the view model, the navigators and
 * that State are each remembered in their own replace group and rebuilt only when one of their
 * keys changes. Before the content is drawn it starts a one-time LaunchedEffect coroutine, sets up
 * a back handler and hands the result recipient an ActionDispatchFunction over the view model.
 * When the state holds an error, an error display is added as well.
 */
package at.melnemex.mbanking.features.accountsettings;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.ActionDispatchFunction;
import at.melnemex.mbanking.errors.resourceprovider.NavigationAction;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class AccountSettingsScreenContent implements kotlin.jvm.functions.Function4 {

    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final com.ramcosta.composedestinations.result.ResultRecipient resultRecipient;
    public final com.ramcosta.composedestinations.result.ResultBackNavigator resultBackNavigator;
    public final AccountSettingsViewModel viewModel;

    /**
     * The four references are stored once and reused on every invoke. resultBackNavigator keys the
     * coroutine and the back action, and navigator keys the navigation action.
     */
    public AccountSettingsScreenContent(
      AccountSettingsViewModel viewModel,
      com.ramcosta.composedestinations.result.ResultBackNavigator resultBackNavigator,
      com.ramcosta.composedestinations.result.ResultRecipient resultRecipient,
      com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
      this.viewModel = viewModel;
      this.resultBackNavigator = resultBackNavigator;
      this.resultRecipient = resultRecipient;
      this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) object;
        // The lifecycle event is not read anywhere below.
        Lifecycle.Event onEvent = (Lifecycle.Event) object2;
        Composer composer = (Composer) object3;
        // intValue is the change mask for this call; it is used for tracing and, after shifting,
        // for the error display's flags.
        int intValue = androidx.compose.ui.contentcapture.a_2.e((Number) object4, activity, "activity", onEvent, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1193016722, intValue, -1, "at.melnemex.mbanking.features.accountsettings.AccountSettingsScreen.<anonymous> (AccountSettingsScreen.kt:54)");
        }

        // The string provider comes from a composition local and is cast to MutableState; it is
        // one of the coroutine's keys, so a different provider rebuilds the coroutine.
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);

        AccountSettingsViewModel viewModel = this.viewModel;
        // The flow stays collected for as long as this content is composed, and each emission
        // recomposes whatever reads collectAsState.
        State collectAsState = SnapshotStateKt.collectAsState(viewModel.uiStateFlow, null, composer, 0, 1);
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_choose_account, composer, 0);

        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int i = MaterialTheme.$stable;

        // The theme flag, together with the title string, keys the navigation action, so a theme
        // change rebuilds it.
        boolean themeFlag = ThemeKt.getExtendedTheme(materialTheme, composer, i).themeFlag();

        Unit unit = Unit.INSTANCE;

        // Every remember block here follows the same rule: keep the stored value unless a key
        // reports a change or the slot is still empty on the first composition.
        composer.startReplaceGroup(-95558299);
        boolean changed = composer.changed(mutableState);
        com.ramcosta.composedestinations.result.ResultBackNavigator resultBackNavigator = this.resultBackNavigator;
        // Using the bitwise | instead of || makes every changed() call run, so each key's stored
        // value is compared and updated on every pass, even after an earlier key has already
        // changed.
        boolean z = changed | composer.changedInstance(resultBackNavigator) | composer.changed(collectAsState);
        Object rememberedValue = composer.rememberedValue();
        if (z || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new StateUpdateCoroutine(mutableState, resultBackNavigator, collectAsState, null);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function2 stateUpdateCoroutine = (kotlin.jvm.functions.Function2) rememberedValue;
        composer.endReplaceGroup();

        // Because the key is the constant Unit, the effect starts once when the content enters
        // composition and is never restarted; a coroutine rebuilt on a later pass does not replace
        // the one already running.
        EffectsKt.LaunchedEffect(unit, stateUpdateCoroutine, composer, 6);

        composer.startReplaceGroup(-95545125);
        boolean changed2 = composer.changedInstance(resultBackNavigator) | composer.changed(collectAsState);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NavigationAction(1, resultBackNavigator, collectAsState);
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceGroup();

        // The trailing mask 1 marks the first parameter as defaulted, so the false passed here is
        // ignored and BackHandler uses its default enabled value.
        BackHandlerKt.BackHandler(false, (kotlin.jvm.functions.Function0) rememberedValue2, composer, 0, 1);

        composer.startReplaceGroup(-95539618);
        boolean changed3 = composer.changedInstance(viewModel);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new ActionDispatchFunction(viewModel, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        composer.endReplaceGroup();

        // The remembered ActionDispatchFunction is passed to the result recipient and is rebuilt
        // only when the view model instance changes.
        resultRecipient.a((kotlin.jvm.functions.Function1) rememberedValue3, composer, 0);

        AccountSettingsUiState accountSettingsUiState = (AccountSettingsUiState) collectAsState.getValue();
        composer.startReplaceGroup(-95529721);
        boolean changed5 = composer.changedInstance(viewModel);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {

            // The reference points at onAction(AccountSettingsUiAction) on this view model, and
            // the name and signature strings identify that method; keying it on the view model
            // keeps one reference across recompositions.
            AccountSettingsOnActionReference onActionReference = new AccountSettingsOnActionReference(1, viewModel, AccountSettingsViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/accountsettings/AccountSettingsUiAction;)V", 0);

            composer.updateRememberedValue(onActionReference);
            rememberedValue5 = onActionReference;
        }
        KFunction onActionFunction = (KFunction) rememberedValue5;
        composer.endReplaceGroup();

        kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) onActionFunction;
        composer.startReplaceGroup(-95527620);
        boolean changed6 = composer.changed(collectAsState);

        com.ramcosta.composedestinations.navigation.DestinationsNavigator navigatorHandle = this.navigator;
        boolean iChanged2 =  changed6 | composer.changed(navigatorHandle) | composer.changed(stringResource) | composer.changed(themeFlag);
        Object rememberedValue6 = composer.rememberedValue();
        if (iChanged2 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new AccountSettingsNavigationAction(navigatorHandle, stringResource, themeFlag, collectAsState);
            composer.updateRememberedValue(rememberedValue6);
        }
        composer.endReplaceGroup();

        // The state read above is the snapshot used for this pass; onAction and the remembered
        // navigation action are passed along with it.
        org.chromium.support_lib_boundary.util.b_2.b(accountSettingsUiState, onAction, (kotlin.jvm.functions.Function0) rememberedValue6, composer, 0);

        // The state is read a second time here instead of reusing accountSettingsUiState; both
        // reads happen within the same pass.
        Throwable error = ((AccountSettingsUiState) collectAsState.getValue()).error;
        if (error != null) {
            // This replace group exists only while error is non-null, so its remembered ActionTask
            // is dropped when the error clears and built again if an error returns.
            composer.startReplaceGroup(824538243);
            boolean iChanged3 = composer.changedInstance(viewModel);
            Object it = composer.rememberedValue();

            if (iChanged3 || it == Composer.Companion.getEmpty()) {

                it = new ActionTask(viewModel, 0);
                composer.updateRememberedValue(it);
            }
            composer.endReplaceGroup();

            // (intValue << 3) & 112 moves the three change bits of invoke's first parameter, the
            // activity, into the slot of showError's second parameter, where the activity is
            // passed. For example, intValue 6 gives 6 << 3 = 48, and 48 & 112 = 48. Bit 0 lands on
            // bit 3, which the mask drops.
            viewModel.errorHandler.showError(error, activity, null, (kotlin.jvm.functions.Function0) it, composer, (intValue << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
