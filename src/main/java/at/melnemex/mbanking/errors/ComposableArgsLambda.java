/*
 * Defines a Function2 that stores up to five arguments plus a changed bitmask, so Compose can call
 * one of six composables again later with the same arguments. The variant field picks the target.
 * The typed constructors fix variants 1, 3 and 4. The generic constructor takes any variant,
 * including 0, 2 and any value that falls to the drop-down dialog. When Compose calls invoke with
 * a Composer, invokeComposable casts each stored Object back to that target's parameter type. The
 * field names do not follow parameter positions: several cases pass fourth or fifth before third.
 */
package at.melnemex.mbanking.errors;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewUiState;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormComponentsKt;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormUiState;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel;
import at.melnemex.mbanking.features.splash.SplashContentPagerKt;
import at.melnemex.mbanking.features.splash.SplashScreenUiState;
import at.melnemex.mbanking.ui.component.DropDownItem;
import at.melnemex.mbanking.ui.component.DropDownItemKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsLambda implements Function2 {
    /**
     * The bitmask captured when this lambda was created. Every case reuses it rather than the
     * value Compose passes to invoke.
     */
    public final int changed;
    public final Object first;
    // selects which composable invoke() renders with the stored arguments
    public final int variant;
    public final Object fifth;
    public final Object fourth;
    public final Object second;
    public final Object third;

    private void invokeComposable(Composer composer, Integer num) {
        // Each case casts the fields to the types its target expects, so a variant paired with the
        // wrong field contents throws ClassCastException here. changed | 1 sets bit 0, which
        // Compose reads as a forced recomposition, before updateChangedFlags adjusts the mask.
        switch (this.variant) {
            case 0:
                ((ErrorHandler) this.first).ErrorHandlerDisplay((Throwable) this.second, (ComposeScreensContainerActivity) this.third, (Function2) this.fourth, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 1:
                // Variant 1 passes fourth and fifth ahead of third, in the same order its typed
                // constructor lists them.
                com.huawei.secure.android.common.ssl.util.c_2.d((FinancialOverviewUiState) this.first, (kotlin.jvm.functions.k_2) this.second, (SevenZip.Compression.LZMA.b_2) this.fourth, (com.ramcosta.composedestinations.navigation.d_2) this.fifth, (ComposeScreensContainerActivity) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 2:
                SecuritiesSelectionFormComponentsKt.SecuritiesSelectionFormScreen((SecuritiesSelectionFormViewModel) this.first, (com.ramcosta.composedestinations.navigation.a_2) this.second, (com.ramcosta.composedestinations.result.k_2) this.third, (com.ramcosta.composedestinations.result.k_2) this.fourth, (InvestmentPortfolioAccount) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 3:
                SecuritiesSelectionFormComponentsKt.SecuritiesSelectionFormScreenContent((SecuritiesSelectionFormUiState) this.first, (com.ramcosta.composedestinations.navigation.a_2) this.second, (kotlin.jvm.functions.k_2) this.fourth, (ComposeScreensContainerActivity) this.third, (Lifecycle.Event) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 4:
                // Variant 4 passes fifth third, third fourth and fourth fifth, matching the order
                // of parameters in its typed constructor.
                SplashContentPagerKt.SplashContentPager((Modifier) this.first, (PagerState) this.second, (Function0) this.fifth, (kotlin.jvm.functions.k_2) this.third, (SplashScreenUiState) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            // Any variant value other than 0 to 4 lands here, so a mistyped variant renders the
            // drop-down dialog, or fails on the casts, instead of being rejected.
            default:
                DropDownItemKt.PopupDropDownDialog((String) this.first, (ArrayList) this.second, (DropDownItem) this.third, (kotlin.jvm.functions.k_2) this.fourth, (kotlin.jvm.functions.k_2) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

	public ComposableArgsLambda(FinancialOverviewUiState first,
            kotlin.jvm.functions.k_2 second,
            SevenZip.Compression.LZMA.b_2 fourth,
            com.ramcosta.composedestinations.navigation.d_2 fifth,
            ComposeScreensContainerActivity third,
            int changed) {
		this.variant = 1;
		this.first = first;
		this.second = second;
		this.fourth = fourth;
		this.fifth = fifth;
		this.third = third;
		this.changed = changed;
	}

	public ComposableArgsLambda(SecuritiesSelectionFormUiState first,
            com.ramcosta.composedestinations.navigation.a_2 second,
            kotlin.jvm.functions.k_2 fourth,
            ComposeScreensContainerActivity third,
            Lifecycle.Event fifth,
            int changed) {
		this.variant = 3;
		this.first = first;
		this.second = second;
		this.fourth = fourth;
		this.third = third;
		this.fifth = fifth;
		this.changed = changed;
	}

	/**
	 * This is the only constructor that yields variants 0, 2 or the default. The caller must fill
	 * the slots to match that case's casts. For example, variant 0 expects an ErrorHandler, a
	 * Throwable, the activity, a Function2 and a Function0, in first to fifth order.
	 */
	public ComposableArgsLambda(Object first,
            Object second,
            Object third,
            Object fourth,
            Object fifth,
            int changed,
            int variant) {
		this.variant = variant;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fifth = fifth;
		this.fourth = fourth;
		this.changed = changed;
	}

	public ComposableArgsLambda(Modifier first,
            PagerState second,
            Function0 fifth,
            kotlin.jvm.functions.k_2 third,
            SplashScreenUiState fourth,
            int changed) {
		this.variant = 4;
		this.first = first;
		this.second = second;
		this.fifth = fifth;
		this.third = third;
		this.fourth = fourth;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		invokeComposable((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
