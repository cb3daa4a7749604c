/*
 * Re-runs one of the composable functions named in its switch whenever the Compose runtime
 * restarts a recompose scope, so a single Function2 class can serve as the restart lambda for many
 * call sites. Whoever creates an instance stores up to three call arguments, the caller's changed
 * bits and a lambdaId. The runtime later calls invoke with the current Composer and an Integer.
 * invoke picks the target by lambdaId, casts the stored values back to that target's parameter
 * types and calls it with the same Composer. All fields are final and set once by the constructor,
 * so invoke can run any number of times with the same arguments.
 */
package at.melnemex.mbanking.errors;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.DismissState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity;
import at.melnemex.mbanking.business.models.SearchedSecurity;
import at.melnemex.mbanking.features.accountsettings.AccountSettingsUiState;
import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewModel;
import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewScreenKt;
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewScreenKt;
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewState;
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesKt;
import at.melnemex.mbanking.features.depot.components.DepotListItemKt;
import at.melnemex.mbanking.features.depot.components.SecurityItemProperties;
import at.melnemex.mbanking.features.eamdetails.EamDetailsUiState;
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewScreenKt;
import at.melnemex.mbanking.features.eamoverviewscreen.EamUiState;
import at.melnemex.mbanking.features.impressum.FaqImprintUiState;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListViewUiState;
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientsViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoScreenKt;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoUiState;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreens;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchUiState;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityChooser;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelector;
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityScreenKt;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoSections;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel;
import at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreenKt;
import at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsState;
import at.melnemex.mbanking.features.splash.SplashScreenKt;
import at.melnemex.mbanking.features.splash.SplashViewModel;
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewModel;
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreenKt;
import at.melnemex.mbanking.services.aem.EShopProductsItem;
import at.melnemex.mbanking.ui.component.DropDownItem;
import at.melnemex.mbanking.ui.component.MutableStateHolder;
import at.melnemex.mbanking.ui.component.SnackbarsKt;
import at.melnemex.mbanking.ui.component.SwipeToDeleteBackground;
import at.melnemex.mbanking.ui.component.ToolAppbarKt;
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.o_2;
import kotlin.jvm.functions.p_2;
import kotlin.reflect.h0;

/**
 * Recompose restart lambda shared by several composables; lambdaId selects
 * which composable is invoked again with the captured arguments.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Chooses the switch branch: ids 0 to 28 each name one target, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int lambdaId;
    /**
     * The meaning and type of first, second and third depend on lambdaId. For example, with id 4
     * first holds an AEMOverviewState, while with id 9 first holds the activity.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The caller's changed bits as they were when the lambda was built; invoke only reads them and
     * never updates this field.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order: changed comes fourth and lambdaId fifth.
     * new ComposeSwitchLambda(a, b, c, 5, 1) therefore builds branch 1 with changed bits 5, not
     * branch 5.
     */
    public ComposeSwitchLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.lambdaId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Each branch casts the stored values itself, so an id paired with the wrong argument
        // types fails with ClassCastException. A null stored value passes its cast and reaches the
        // target unchanged.
        switch (lambdaId) {
            case 0: {
                // The Integer's value is discarded; calling intValue only makes a null second
                // argument throw NullPointerException before anything is composed.
                integer.intValue();
                // OR-ing in 1 sets bit 0, which Compose treats as a request to run the composable
                // instead of skipping it. Changed bits 6 become 7, while 7 stays 7 because the bit
                // is already set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ErrorHandler) this.first).showDialogError((AlertDialogProperties) this.second,
                        (kotlin.jvm.functions.a_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Same ErrorHandler as branch 0 but the toast path, so second must be a
            // ToastErrorProperties rather than an AlertDialogProperties.
            case 1: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ErrorHandler) this.first).showToastError((ToastErrorProperties) this.second,
                        (kotlin.jvm.functions.a_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Hands the three values to b_2.b in the order they were stored, followed by the
            // Composer and the adjusted bits.
            case 2: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                org.chromium.support_lib_boundary.util.b_2.b((AccountSettingsUiState) this.first,
                        (kotlin.jvm.functions.k_2) this.second, (kotlin.jvm.functions.a_2) this.third, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The view model is in first, the shop item in second and the navigator in third,
            // which is also the order AEMItemWebViewScreen expects.
            case 3: {
                // getClass has the same effect as intValue in the other branches: the value is
                // unused, but a null Integer throws here.
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EShopProductsItem item = (EShopProductsItem) this.second;
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.third;
                AEMItemWebViewScreenKt.AEMItemWebViewScreen((AEMItemWebViewModel) this.first, item, navigator, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The state is stored before the navigator and the activity, and they are passed in
            // that same order.
            case 4: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.second;
                ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) this.third;
                AEMOverviewScreenKt.AEMOverviewScreenContent((AEMOverviewState) this.first, navigator, activity, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Both lists are passed in stored order, so swapping first and second swaps the two
            // list arguments without any cast failing, since both are only checked as List.
            case 5: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CurrencyConverterChooseFavoritesKt.CurrencyConverterChooseFavoritesContent((List) this.first,
                        (List) this.second, (kotlin.jvm.functions.k_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The item properties, modifier and click callback keep the order in which they were
            // stored.
            case 6: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.second;
                kotlin.jvm.functions.a_2 onClick = (kotlin.jvm.functions.a_2) this.third;
                DepotListItemKt.DepotListItem((SecurityItemProperties) this.first, modifier, onClick, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The activity is stored in third here, while branch 9 expects it in first.
            case 7: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.google.mlkit.vision.common.internal.d_2.a((EamDetailsUiState) this.first,
                        (kotlin.jvm.functions.k_2) this.second, (ComposeScreensContainerActivity) this.third, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Branches 8, 11 and 23 cast their navigator to d_2, whereas the other navigator
            // branches cast it to a_2.
            case 8: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EamOverviewScreenKt.EamScreenContent((EamUiState) this.first, (kotlin.jvm.functions.k_2) this.second,
                        (com.ramcosta.composedestinations.navigation.d_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Unlike branches 4 and 7, the activity comes first here, followed by the UI state and
            // the event callback.
            case 9: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FaqImprintUiState uiState = (FaqImprintUiState) this.second;
                kotlin.jvm.functions.k_2 onEvent = (kotlin.jvm.functions.k_2) this.third;
                h0.b((ComposeScreensContainerActivity) this.first, uiState, onEvent, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Branches 10, 19 and 24 share one layout: a view model in first, an a_2 navigator in
            // second and a k_2 result recipient in third.
            case 10: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.second;
                com.ramcosta.composedestinations.result.k_2 resultRecipient = (com.ramcosta.composedestinations.result.k_2) this.third;
                com.google.mlkit.vision.common.internal.d_2.d((OrderRecipientsViewModel) this.first, navigator,
                        resultRecipient, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.google.mlkit.vision.common.internal.d_2.e((OrderRecipientListViewUiState) this.first,
                        (kotlin.jvm.functions.k_2) this.second,
                        (com.ramcosta.composedestinations.navigation.d_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The view model's UI state is in first, the k_2 callback in second and the navigator
            // in third.
            case 12: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.third;
                OrderBookInfoScreenKt.OrderBookInfoScreenContent((OrderBookInfoUiState) this.first,
                        (kotlin.jvm.functions.k_2) this.second, navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // second is only cast to String, so a null string is forwarded to
            // OrderBookOverviewScreen as null.
            case 13: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.third;
                OrderBookOverviewScreens.OrderBookOverviewScreen((OrderBookOverviewViewModel) this.first,
                        (String) this.second, navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Passes the search UI state, its k_2 callback and the navigator in stored order.
            case 14: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.third;
                com.huawei.secure.android.common.ssl.util.c_2.f((OrderBookSearchUiState) this.first,
                        (kotlin.jvm.functions.k_2) this.second, navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Branches 15 and 16 both take an ArrayList in first, but here the
            // InvestmentPortfolioSecurity sits in third, after an h_2 result navigator, while
            // branch 16 keeps it in second.
            case 15: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.math.a_2.b((ArrayList) this.first, (com.ramcosta.composedestinations.result.h_2) this.second,
                        (InvestmentPortfolioSecurity) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OrderBookSecurityChooser.SecurityChooserScreen((ArrayList) this.first,
                        (InvestmentPortfolioSecurity) this.second, (kotlin.jvm.functions.k_2) this.third, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The list, the currently selected DropDownItem and the k_2 callback are forwarded in
            // stored order.
            case 17: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TradCenterSelector.TradCenterSelectorScreen((ArrayList) this.first, (DropDownItem) this.second,
                        (kotlin.jvm.functions.k_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The order differs from branch 17: the h_2 result navigator comes first, and the list
            // and DropDownItem move to second and third.
            case 18: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                org.chromium.support_lib_boundary.util.b_2.g((com.ramcosta.composedestinations.result.h_2) this.first,
                        (ArrayList) this.second, (DropDownItem) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Follows the same layout as branches 10 and 24, with the view model, navigator and
            // result recipient forwarded unchanged.
            case 19: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.second;
                com.ramcosta.composedestinations.result.k_2 resultRecipient = (com.ramcosta.composedestinations.result.k_2) this.third;
                _COROUTINE.a_2.b((InvestorProfileViewModel) this.first, navigator, resultRecipient, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The view model, the h_2 result navigator and the SearchedSecurity are forwarded in
            // stored order.
            case 20: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.result.h_2 resultNavigator = (com.ramcosta.composedestinations.result.h_2) this.second;
                SearchedSecurity security = (SearchedSecurity) this.third;
                SearchSecurityScreenKt.SearchSecurityScreen((SearchSecurityViewModel) this.first, resultNavigator,
                        security, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The List, the String and the a_2 callback go to billingDocumentSection in stored
            // order.
            case 21: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecuritiesOrderInfoSections.billingDocumentSection((List) this.first, (String) this.second,
                        (kotlin.jvm.functions.a_2) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The result recipient is in second and the navigator in third, the reverse of the
            // order used by branches 10, 19 and 24.
            case 22: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.third;
                SecuritiesOrderInfoSections.securitiesOrderInfoScreen((SecuritiesOrderInfoViewModel) this.first,
                        (com.ramcosta.composedestinations.result.k_2) this.second, navigator, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.d_2 navigator = (com.ramcosta.composedestinations.navigation.d_2) this.third;
                SecuritiesDetailsScreenKt.securitiesDetailsScreenContent((SecuritiesDetailsState) this.first,
                        (kotlin.jvm.functions.k_2) this.second, navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The splash view model, navigator and result recipient use the same layout as branch
            // 10.
            case 24: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.second;
                com.ramcosta.composedestinations.result.k_2 resultRecipient = (com.ramcosta.composedestinations.result.k_2) this.third;
                SplashScreenKt.SplashScreen((SplashViewModel) this.first, navigator, resultRecipient, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The String in second is passed straight through as the screen's text argument.
            case 25: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.second;
                com.ramcosta.composedestinations.navigation.a_2 navigator = (com.ramcosta.composedestinations.navigation.a_2) this.third;
                TransactionLimitWebViewScreenKt.TransactionLimitWebViewScreen((TransactionLimitWebViewModel) this.first,
                        text, navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The modifier is in second and the o_2 content in third, the same slots that branch 6
            // uses for its modifier and callback.
            case 26: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.second;
                o_2 content = (o_2) this.third;
                SnackbarsKt.snackbarHost((MutableStateHolder) this.first, modifier, content, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // The ImageVector, the Alignment and the DismissState reach
            // SwipeToDeleteBackground.content in stored order.
            case 27: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Alignment alignment = (Alignment) this.second;
                DismissState dismissState = (DismissState) this.third;
                SwipeToDeleteBackground.content((ImageVector) this.first, alignment, dismissState, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Both callbacks are k_2, so a swap between second and third would pass every cast:
            // menuItemSelected must be stored in second and backClicked in third.
            case 28: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.k_2 menuItemSelected = (kotlin.jvm.functions.k_2) this.second;
                kotlin.jvm.functions.k_2 backClicked = (kotlin.jvm.functions.k_2) this.third;
                ToolAppbarKt.searchToolbarWithCallbacks((String) this.first, menuItemSelected, backClicked, composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Catches every id outside 0 to 28, so an unknown id lands here and fails its casts
            // unless first holds a BoxScopeInstance or is null.
            default: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                p_2 actions = (p_2) this.second;
                State state = (State) this.third;
                ToolAppbarKt.toolbarActions((BoxScopeInstance) this.first, actions, state, composer,
                        updateChangedFlags);
                // Every branch returns Unit.INSTANCE, so callers always get the same result no
                // matter which target ran.
                return Unit.INSTANCE;
            }
        }
    }
}
