/*
 * Wraps thirteen different composable calls behind one Function2, so a screen can be invoked again
 * with the values it captured. A constructor stores up to four captured objects, a change mask and
 * a kind. invoke takes a Composer and an Integer it does not use, casts the captured objects to
 * the types the chosen call needs, and makes that call. The kind must match the way the objects
 * were captured, because each branch casts without checking and a mismatch throws
 * ClassCastException when invoke runs. Every branch returns Unit.INSTANCE.
 */
package at.melnemex.mbanking.features.accountsettings;

import android.app.Activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import at.melnemex.mbanking.business.models.InvestmentOrderState;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.main.ContentContainerKt;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoScreenKt;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel;
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileState;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityScreenKt;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityState;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryState;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormComponents;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormUiState;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderScreenKt;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderState;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel;
import at.melnemex.mbanking.features.splash.SplashScreenKt;
import at.melnemex.mbanking.features.splash.SplashScreenUiState;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.ui.component.DropDownItem;
import at.melnemex.mbanking.ui.component.DropDownItemKt;

import java.util.ArrayList;

import kotlin.Unit;

public final class AccountSettingsComposableLambda implements kotlin.jvm.functions.Function2 {
    // Selects which screen composable invoke() renders.
    public final int kind;
    /**
     * First input of each call: a view model, a UI state, a NavHostEngine, an ArrayList or a
     * DropDownItem, depending on kind.
     */
    public final Object captured1;
    /**
     * Second input: a ResultRecipient, PaddingValues, InvestmentOrderState, a ResultBackNavigator
     * or a Function0/Function1 callback, depending on kind.
     */
    public final Object captured2;
    /**
     * Third input: a ResultBackNavigator, ResultRecipient, Account, String, activity or callback,
     * depending on kind.
     */
    public final Object captured3;
    /**
     * Holds the navigator for most kinds, but the NavHostController for kind 1, a Function1 for
     * kind 5 and a DropDownItem for kind 11 and the default branch.
     */
    public final Object captured4;
    /**
     * The change mask given at construction. invoke sets bit 0 in it, normalizes it with
     * updateChangedFlags and passes the result as the last argument of the call.
     */
    public final int changedBits;

    /**
     * Always builds kind 2, for OrderBookInfoScreen, and stores the arguments in captured1 to
     * captured4 in the order they are given.
     */
    public AccountSettingsComposableLambda(OrderBookInfoViewModel viewModel, InvestmentOrderState state, Account account,
            com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, int flags) {
        this.kind = 2;
        this.captured1 = viewModel;
        this.captured2 = state;
        this.captured3 = account;
        this.captured4 = navigator;
        this.changedBits = flags;
    }

    /**
     * Generic layout, but the parameters are not stored in order: the first goes to captured1 and
     * the second to captured4. Callers must therefore pass, as the second argument, the value that
     * a branch reads from captured4, such as the navigator for kind 0 or the NavHostController for
     * kind 1.
     */
    public AccountSettingsComposableLambda(Object changed4, Object changed1, Object changed2, Object changed3, int flags, int kind) {
        this.kind = kind;
        this.captured1 = changed4;
        this.captured4 = changed1;
        this.captured2 = changed2;
        this.captured3 = changed3;
        this.changedBits = flags;
    }

    /**
     * Layout for calls that take a state, a callback, a navigator and an activity (kinds 4, 6, 7,
     * 9 and 10). The activity goes to captured3 and the navigator to captured4, which matches the
     * casts in those branches. Because the callback parameter is typed as kotlin.Function, it
     * accepts both the Function0 of kind 7 and the Function1 of the others.
     */
    public AccountSettingsComposableLambda(Object screenState, kotlin.Function callback,
            com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, ComposeScreensContainerActivity activity,
            int flags, int kind) {
        this.kind = kind;
        this.captured1 = screenState;
        this.captured2 = callback;
        this.captured4 = navigator;
        this.captured3 = activity;
        this.changedBits = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any kind outside 0 to 11, negative values included, falls to the default branch and
        // renders PopupDropDownDialogItem.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Setting bit 0 before normalizing marks the call as forced, so the call
                // recomposes instead of being skipped.
                int composerKt = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator handle = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                com.ramcosta.composedestinations.result.ResultBackNavigator pair = (com.ramcosta.composedestinations.result.ResultBackNavigator) this.captured3;

                // Passes the view model, then the navigator from captured4, the ResultRecipient
                // from captured2 and the ResultBackNavigator from captured3.
                org.chromium.support_lib_boundary.util.b_2.a((AccountSettingsViewModel) this.captured1, handle, (com.ramcosta.composedestinations.result.ResultRecipient) this.captured2, pair, composer, composerKt);

                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The call order differs from the field order: captured4 (the NavHostController)
                // goes second and captured2 (the PaddingValues) third.
                ContentContainerKt.ContentContainer((com.ramcosta.composedestinations.spec.NavHostEngine) this.captured1, (NavHostController) this.captured4, (PaddingValues) this.captured2, (kotlin.jvm.functions.Function0) this.captured3, composer2, composerKt2);

                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                InvestmentOrderState state = (InvestmentOrderState) this.captured2;
                Account account = (Account) this.captured3;
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigatorHandle = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;

                // These four values come in the same order as the first constructor's parameters.
                OrderBookInfoScreenKt.OrderBookInfoScreen((OrderBookInfoViewModel) this.captured1, state, account, navigatorHandle, composer3, composerKt3);

                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator handle2 = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                com.ramcosta.composedestinations.result.ResultRecipient recipient = (com.ramcosta.composedestinations.result.ResultRecipient) this.captured2;
                com.ramcosta.composedestinations.result.ResultRecipient triple = (com.ramcosta.composedestinations.result.ResultRecipient) this.captured3;

                // Two ResultRecipients are passed: the one from captured2 comes before the one
                // from captured3.
                com.huawei.secure.android.common.ssl.util.c_2.e((OrderBookSearchViewModel) this.captured1, handle2, recipient, triple, composer4, composerKt4);

                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator handle3 = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                ComposeScreensContainerActivity component4 = (ComposeScreensContainerActivity) this.captured3;

                // Order is state, callback, navigator, then activity.
                _COROUTINE.a_2.c((InvestorProfileState) this.captured1, (kotlin.jvm.functions.Function1) this.captured2, handle3, component4, composer5, composerKt5);

                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.result.ResultBackNavigator setter = (com.ramcosta.composedestinations.result.ResultBackNavigator) this.captured2;
                String s = (String) this.captured3;

                // The Function1 from captured4 goes second, the ResultBackNavigator from captured2
                // third and the String from captured3 fourth.
                SearchSecurityScreenKt.SearchSecurityScreen((SearchSecurityState) this.captured1, (kotlin.jvm.functions.Function1) this.captured4, setter, s, composer6, composerKt6);

                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigatorHandle2 = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) this.captured3;

                // Same argument layout as kind 4, with a SecuritiesOrderSummaryState in place of
                // the investor profile state.
                com.huawei.secure.android.common.ssl.util.c_2.h((SecuritiesOrderSummaryState) this.captured1, (kotlin.jvm.functions.Function1) this.captured2, navigatorHandle2, activity, composer7, composerKt7);

                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigatorHandle3 = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                ComposeScreensContainerActivity component7 = (ComposeScreensContainerActivity) this.captured3;

                // Here the callback in captured2 is a Function0, not a Function1.
                SecuritiesSelectionFormComponents.InfoBoxSection((SecuritiesSelectionFormUiState) this.captured1, (kotlin.jvm.functions.Function0) this.captured2, navigatorHandle3, component7, composer8, composerKt8);

                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigatorHandle4 = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                com.ramcosta.composedestinations.result.ResultRecipient recipient2 = (com.ramcosta.composedestinations.result.ResultRecipient) this.captured2;
                com.ramcosta.composedestinations.result.ResultRecipient triple2 = (com.ramcosta.composedestinations.result.ResultRecipient) this.captured3;

                // The two ResultRecipients are passed in the same order as in kind 3.
                SecurityOrderScreenKt.securityOrderScreen((SecurityOrderViewModel) this.captured1, navigatorHandle4, recipient2, triple2, composer9, composerKt9);

                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.ramcosta.composedestinations.navigation.DestinationsNavigator navigatorHandle5 = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4;
                ComposeScreensContainerActivity component10 = (ComposeScreensContainerActivity) this.captured3;

                // Same layout as kind 4, with a SecurityOrderState.
                SecurityOrderScreenKt.securityOrderScreenContent((SecurityOrderState) this.captured1, (kotlin.jvm.functions.Function1) this.captured2, navigatorHandle5, component10, composer10, composerKt10);

                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt11 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                // Unlike kinds 4, 6, 7 and 9, the navigator comes before the callback here, and
                // captured3 is cast only to Activity.
                SplashScreenKt.SplashScreenContent((SplashScreenUiState) this.captured1, (com.ramcosta.composedestinations.navigation.DestinationsNavigator) this.captured4, (kotlin.jvm.functions.Function1) this.captured2, (Activity) this.captured3, composer11, composerKt11);

                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt12 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ArrayList list = (ArrayList) this.captured1;
                DropDownItem dropDownItem = (DropDownItem) this.captured4;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.captured2;

                // Passes the ArrayList, the DropDownItem from captured4, and then the callbacks
                // from captured2 and captured3.
                DropDownItemKt.PopupDropDownDialogContent(list, dropDownItem, function1, (kotlin.jvm.functions.Function1) this.captured3, composer12, composerKt12);

                return Unit.INSTANCE;
            default:
                Composer composer13 = (Composer) object;
                ((Integer) object2).intValue();
                int composerKt13 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DropDownItem dropDownItem2 = (DropDownItem) this.captured1;
                DropDownItem dropDownItem3 = (DropDownItem) this.captured4;
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.captured2;

                // Both captured1 and captured4 are DropDownItems, with captured1 passed first; the
                // two callbacks follow in captured2, captured3 order.
                DropDownItemKt.PopupDropDownDialogItem(dropDownItem2, dropDownItem3, function, (kotlin.jvm.functions.Function1) this.captured3, composer13, composerKt13);

                return Unit.INSTANCE;
        }
    }
}
