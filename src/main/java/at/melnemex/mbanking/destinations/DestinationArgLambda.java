/*
 * Holds one restart callback that can make any of 30 composable calls: 29 numbered cases plus a
 * default. The int kind picks the call, and each invoke replays two captured objects and the
 * stored change flags into it. Cases 0 to 8 cast target to a destination class and call its a
 * method with argument as the DestinationScope. Case 9 onward and the default instead pass target
 * and argument, in that order, as the first two parameters of a static composable function. Only
 * the code that builds the object keeps kind and the runtime types of target and argument in step;
 * a mismatch shows up as a ClassCastException on the first invoke, not at construction.
 */
package at.melnemex.mbanking.destinations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.business.models.Eam;
import at.melnemex.mbanking.business.models.InvestmentOrderState;
import at.melnemex.mbanking.business.models.InvestmentOrderStatus;
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.business.models.SearchedSecurity;
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewScreenKt;
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewViewModel;
import at.melnemex.mbanking.features.eamdetails.EamDetailsViewModel;
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewScreenKt;
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewViewModel;
import at.melnemex.mbanking.features.eamoverviewscreen.EamUiState;
import at.melnemex.mbanking.features.financialoverview.AccountItem;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel;
import at.melnemex.mbanking.features.impressum.FaqImprintViewModel;
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailViewModel;
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailViewUiState;
import at.melnemex.mbanking.features.qrscanner.CameraScannerScreenKt;
import at.melnemex.mbanking.features.qrscanner.CameraScannerViewModel;
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoScreenKt;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.InvestmentStatusInfoBoxProperties;
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components.InvestmentOrderStateItemKt;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultViewModel;
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.component.SearchSecurityItemDialogKt;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ContentInfoSectionKt;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel;
import at.melnemex.mbanking.models.OrderRecipient;
import at.melnemex.mbanking.services.aem.EShopProductsItem;
import at.melnemex.mbanking.ui.component.InfoBoxProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls a composable again with its two captured arguments and updated change flags.
 */
public final class DestinationArgLambda implements Function2 {
    /**
     * Values 0 to 28 select a specific call. Any other value, negative or above 28, falls to the
     * default branch, which expects a SecuritiesOrderSummaryViewModel and a DestinationsNavigator.
     */
    public final int kind;

    /**
     * Flags captured at construction. invoke never writes them back, so each call starts again
     * from this value and ORs in 0x1.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order: flags come first, then kind, then the two objects.
     * Swapping the two ints still compiles but selects the wrong branch.
     */
    public DestinationArgLambda(int _changed, int _kind, Object target, Object argument) {
        this.kind = _kind;
        this.target = target;
        this.argument = argument;
        this.changedFlags = _changed;
    }

    /**
     * In cases 0 to 8 this object receives the call itself. In every other branch it is the first
     * argument of the static call.
     */
    public final Object target;

    /**
     * A DestinationScope in cases 0 to 8. Elsewhere it is the second parameter of the static call:
     * a navigator, a function object, a view model, a model, or a String, depending on kind.
     */
    public final Object argument;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // The getClass or intValue call on p1 makes a null p1 throw NullPointerException and a
            // non-Integer throw ClassCastException before any composable runs. Its value is never
            // used.
            case 0: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                // updateChangedFlags is the Compose runtime helper, and 0x1 is always set before
                // it is called. For example, stored flags 0b0110 become 0b0111, while flags that
                // already have bit 0x1 reach the helper unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SecuritiesOrderSummaryScreenDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Cases 1 to 8 repeat case 0 exactly. Only the destination class named in the cast on
            // target changes.
            case 1: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SecuritiesSelectionFormScreenDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SecurityOrderRecipientDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((OrderConfirmationDestinations)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((SecurityOrderOverviewDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((TradCenterSelectorDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((TradeCenterChooserScreenDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((TransactionLimitOverviewScreenDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                ((TransactionLimitWebViewScreenDestination)this.target).a((com.ramcosta.composedestinations.scope.DestinationScope)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            // From here on, target and argument are handed to static functions, so both casts can
            // fail and their order at construction matters.
            case 9: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Takes the view model first and the navigator second. A navigator stored as
                // target would fail the first cast.
                AEMOverviewScreenKt.AEMOverviewScreen((AEMOverviewViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            // intValue here and getClass elsewhere have the same effect: both dereference p1 and
            // discard the result.
            case 10: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // argument must be a kotlin.jvm.functions.a_2 instance. The same type is required
                // in cases 12, 16, 20, 24 and 26.
                AEMOverviewScreenKt.AEMItem((EShopProductsItem)this.target, (kotlin.jvm.functions.a_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Static call on a class outside this package. Only its parameter types are shown:
                // an EamDetailsViewModel, then a DestinationsNavigator.
                com.google.mlkit.vision.common.internal.d_2.b((EamDetailsViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                EamOverviewScreenKt.EamListItem((Eam)this.target, (kotlin.jvm.functions.a_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                EamOverviewScreenKt.EamOverviewScreen((EamOverviewViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Both captured objects are app types here: the UI state is target and the view
                // model is argument. Passing them in the other order fails the first cast.
                EamOverviewScreenKt.ShouldShowDeleteDialog((EamUiState)this.target, (EamOverviewViewModel)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 15: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Same class as the calls in case 28 and the default, but a different method with
                // a FinancialOverviewViewModel as target.
                com.huawei.secure.android.common.ssl.util.c_2.c((FinancialOverviewViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 16: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Expects an AccountItem as target and the a_2 function type as argument.
                kotlin.math.a_2.a((AccountItem)this.target, (kotlin.jvm.functions.a_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 17: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                kotlin.reflect.h0.c((FaqImprintViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 18: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // argument must be a ResultBackNavigator rather than a DestinationsNavigator. Case
                // 21 has the same requirement.
                kotlin.collections.m0.f((OrderRecipientDetailViewModel)this.target, (com.ramcosta.composedestinations.result.ResultBackNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 19: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // argument must be a kotlin.jvm.functions.k_2 instance, not the a_2 type used by
                // the other item cases.
                kotlin.collections.m0.g((OrderRecipientDetailViewUiState)this.target, (kotlin.jvm.functions.k_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 20: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Expects an OrderRecipient as target and the a_2 function type as argument.
                _COROUTINE.a_2.d((OrderRecipient)this.target, (kotlin.jvm.functions.a_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 21: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                CameraScannerScreenKt.CameraScannerScreen((CameraScannerViewModel)this.target, (com.ramcosta.composedestinations.result.ResultBackNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 22: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Two model objects: the order state as target and the portfolio account as
                // argument.
                OrderBookInfoScreenKt.InfoContentSection((InvestmentOrderState)this.target, (InvestmentPortfolioAccount)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 23: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // target must be an InvestmentOrderStatus and argument a String.
                OrderBookInfoScreenKt.StatusBox((InvestmentOrderStatus)this.target, (String)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 24: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                InvestmentOrderStateItemKt.InvestmentOrderStateItem((InvestmentStatusInfoBoxProperties)this.target, (kotlin.jvm.functions.a_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 25: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Same static class as cases 18 and 19, with an OrderBookSearchResultViewModel and
                // a DestinationsNavigator.
                kotlin.collections.m0.d((OrderBookSearchResultViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 26: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                SearchSecurityItemDialogKt.WertPaperSearchDialog((SearchedSecurity)this.target, (kotlin.jvm.functions.a_2)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 27: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // Both objects are Strings, so no cast here catches them being stored in swapped
                // order; the wrong text would simply be passed.
                ContentInfoSectionKt.ContentInfoItem((String)this.target, (String)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            case 28: {
                ((Integer)p1).intValue();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                // A Modifier as target and InfoBoxProperties as argument.
                com.huawei.secure.android.common.ssl.util.c_2.b((Modifier)this.target, (InfoBoxProperties)this.argument, $composer, $changed);

                return Unit.INSTANCE;
            }
            // Reached for kind 29 and for every value not listed above, including negative ones.
            default: {
                ((Integer)p1).getClass();
                Composer $composer = (Composer)p0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);

                com.huawei.secure.android.common.ssl.util.c_2.g((SecuritiesOrderSummaryViewModel)this.target, (com.ramcosta.composedestinations.navigation.DestinationsNavigator)this.argument, $composer, $changed);

                // Every branch ends the same way, so the result never depends on which composable
                // ran.
                return Unit.INSTANCE;
            }
        }
    }
}
