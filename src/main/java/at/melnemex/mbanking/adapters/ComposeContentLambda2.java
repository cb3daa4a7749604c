/*
 * Restart callback handed to Compose through ScopeUpdateScope.updateScope. When a restart group
 * must recompose, invoke calls the composable chosen by id again, with the stored target as its
 * parameter. The composer comes from the call, while the changed flags are the ones stored at
 * construction, with the lowest bit set and passed through
 * RecomposeScopeImplKt.updateChangedFlags. One class serves ten composables, so the target's type
 * must match what id selects.
 */
package at.melnemex.mbanking.adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewScreenKt;
import at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewState;
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesKt;
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesViewModel;
import at.melnemex.mbanking.features.eam.EamViewModel;
import at.melnemex.mbanking.features.financialoverview.AccountGroupHeaderItem;
import at.melnemex.mbanking.features.financialoverview.component.FinancialOverviewHeaderKt;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailScreenKt;
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel;
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreenKt;
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewState;
import at.melnemex.mbanking.fragments.AddPushAlertFragment;
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    // selects which composable is restarted
    public final int id;
    /**
     * The one argument the chosen composable takes besides the composer and flags. It is cast
     * according to id, so a wrong pairing throws ClassCastException.
     */
    public final Object target;
    /**
     * Flags the composable received on its original call, e.g. HeaderItemDivider stores its own
     * changed parameter here.
     */
    public final int changed;

    /**
     * The id comes last, e.g. HeaderItemDivider passes (modifier, changed, 0).
     */
    public ComposeContentLambda2(Object target, int changed, int id) {
        this.id = id;
        this.target = target;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The lowest bit is forced on, e.g. stored flags 0 become 1 before updateChangedFlags
        // adjusts them.
        int flags = this.changed | 1;
        switch (this.id) {
            case 0:
                // Case 0 is the restart path registered by HeaderItemDivider, taking the Modifier
                // it was called with.
                HeaderItemDividerKt.HeaderItemDivider((Modifier) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 1:
                ((PfmAccountActivitiyHeader) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 2:
                AEMItemWebViewScreenKt.AEMItemWebViewScreenContent((AEMItemWebViewState) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 3:
                CurrencyConverterChooseFavoritesKt.CurrencyConverterChooseFavoritesScreen((CurrencyConverterChooseFavoritesViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 4:
                _COROUTINE.a_2.a((EamViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 5:
                FinancialOverviewHeaderKt.FinancialOverviewHeader((AccountGroupHeaderItem) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 6:
                InvestmentPortfolioDetailScreenKt.InvestmentPortfolioDetailScreen((InvestmentPortfolioDetailViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 7:
                TransactionLimitWebViewScreenKt.TransactionLimitWebViewScreenContent((TransactionLimitWebViewState) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            case 8:
                ((AddPushAlertFragment) target).AddPushNotificationScreen(composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
            // Any id outside 0 to 8 lands here, so target must then be an AlertDialogProperties.
            default:
                org.chromium.support_lib_boundary.util.b_2.c((AlertDialogProperties) target, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return unit;
        }
    }
}
