/*
 * Re-invokes one of many composables when its scope recomposes, holding that composable's two
 * arguments in untyped fields and casting them back by index. Indices 0 to 16 each map to one
 * composable, and any other index renders the app theme wrapper. The second constructor fixes the
 * index at 10 and also stores snackbar data, the only case needing a third argument. Every call
 * forwards the captured change flags with the lowest bit set, normalized by updateChangedFlags,
 * rather than the flags invoke receives.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import at.melnemex.mbanking.business.models.InvestmentOrder;
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;
import at.melnemex.mbanking.models.NewsArticle;
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel;
import at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreenKt;
import at.melnemex.mbanking.features.sharedscreens.devicechooser.DeviceChooserScreenKt;
import at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitItem;
import at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitOverviewScreenKt;
import at.melnemex.mbanking.ui.component.AdArticlePage;
import at.melnemex.mbanking.ui.component.BaseSnackbarData;
import at.melnemex.mbanking.ui.component.HeaderSeparatorKt;
import at.melnemex.mbanking.ui.component.MutableStateHolder;
import at.melnemex.mbanking.ui.component.SnackbarsKt;
import at.melnemex.mbanking.ui.component.ToolAppbarKt;
import at.melnemex.mbanking.ui.component.containers.BaseScreenKt;
import at.melnemex.mbanking.ui.component.containers.ContainersKt;
import at.melnemex.mbanking.ui.component.textfields.AutoSizingText;
import at.melnemex.mbanking.ui.component.textfields.AutoSizingTextOption;
import at.melnemex.mbanking.ui.states.AppBarState;
import at.melnemex.mbanking.ui.theme.IconPosition;
import at.melnemex.mbanking.ui.theme.ThemeKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by several composables; index selects the composable to re-invoke.
public final class SecurityOrderComposableLambda implements Function2 {

    /**
     * Fixed at construction; invoke switches on it every time.
     */
    public final int index;
    /**
     * Together with second, holds the selected composable's arguments; their real types depend on
     * index and are only checked by the casts in invoke, so a mismatched pairing throws
     * ClassCastException there.
     */
    public final Object first;
    public final Object second;
    /**
     * Flags from the original call, reused on each re-invocation.
     */
    public final int changed;
    /**
     * Set only by the four-argument constructor and read only by index 10; an instance made with
     * the other constructor leaves it null.
     */
    private BaseSnackbarData snackbarData;

    /**
     * Parameter order differs from field order: changed comes first, then index.
     */
    public SecurityOrderComposableLambda(int changed, int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Builds the index-10 instance; first holds the modifier and second the three-argument content
     * lambda.
     */
    public SecurityOrderComposableLambda(BaseSnackbarData snackbarData, Modifier modifier, kotlin.jvm.functions.Function3 content, int changed) {
        this.index = 10;
        this.snackbarData = snackbarData;
        this.first = modifier;
        this.second = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) (composerArg);
        ((Integer) (changedArg)).intValue();
        // The incoming flag argument was unboxed above only to check its type and is discarded.
        switch (index) {
            case 0: {
                SecurityOrderState state = (SecurityOrderState) first;
                String[] variableNames = (String[]) second;
                // Arrays.copyOf hands the callee a fresh copy of the names, so it cannot alter the
                // stored array.
                SecurityOrderScreenKt.errorTextHandler(state, Arrays.copyOf(variableNames, variableNames.length), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 1: {
                SecurityOrderScreenKt.nominalValueText((InvestmentOrder) (first), (InvestmentOrderTradeCenter) (second), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 2: {
                at.melnemex.mbanking.features.securitiesorder.securityorder.components.SecurityOrderHeaderKt.OrderHeaderContent((OrderHeader) (first), (Function1) (second),
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 3: {
                // The navigator is cast here, which fails early on a wrong type, and cast again at
                // the call for its static type.
                Object navigator = (com.ramcosta.composedestinations.navigation.DestinationsNavigator) second;

                SecuritiesDetailsScreenKt.securitiesDetailsScreen((SecurityDetailsViewModel) first, (com.ramcosta.composedestinations.navigation.DestinationsNavigator) (navigator), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 4: {
                Object resultNavigator = first;
                Object devices = second;
                // The device list is cast to a raw ArrayList; element types are not checked.
                DeviceChooserScreenKt.DeviceChooserScreen((com.ramcosta.composedestinations.result.ResultBackNavigator) resultNavigator, (ArrayList) devices, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                break;
            }
            case 5: {
                DeviceChooserScreenKt.DeviceChooserScreenContent((ArrayList) first, (Function1) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                break;
            }
            case 6: {
                Object itemArg = first;
                Object onClickArg = second;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onClickArg;
                Object item = itemArg;
                TransactionLimitOverviewScreenKt.TransactionLimitItem((TransactionLimitItem) (item), onClick,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 7: {
                Object articleArg = first;
                Object onNavigateArg = second;
                Function1 onNavigate = (Function1) onNavigateArg;
                NewsArticle article = (NewsArticle) articleArg;
                AdArticlePage.show((NewsArticle) article, onNavigate,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 8: {
                Object modifierArg = first;
                Object textArg = second;
                HeaderSeparatorKt.Header18SP((Modifier) (modifierArg), (String) (textArg),
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 9: {
                SnackbarsKt.mySnackbarHost((MutableStateHolder) (first),
                        (ComposableLambda) (second), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 10: {
                Object modifierArg = first;
                // Uses the snackbarData field in place of first, with first as the modifier and
                // second as the content.
                SnackbarsKt.fadeInFadeOutWithScale(snackbarData, (Modifier) (modifierArg),
                        (kotlin.jvm.functions.Function3) (second), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 11: {
                ToolAppbarKt.searchToolbar((String) (first), (Function1) second,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 12: {
                ToolAppbarKt.clearTextIcon((FocusRequester) (first), (Function1) (second),
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                break;
            }
            case 13: {
                Object stateArg = first;
                Object appBarStateArg = second;
                ToolAppbarKt.expandedToolbarLayout((State) (stateArg),
                        (AppBarState) (appBarStateArg), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 14: {
                Object titleArg = first;
                Object contentArg = second;
                BaseScreenKt.BaseScreen((String) (titleArg), (ComposableLambda) (contentArg),
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 15: {
                ContainersKt.cardContainer((Modifier) first, (ComposableLambda) second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            case 16: {
                AutoSizingText.AutoSizingText((Modifier) first, (AutoSizingTextOption) (second),
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            // Every index not matched above, including negatives and values over 16, renders
            // BankingAppTheme.
            default: {
                ThemeKt.BankingAppTheme((IconPosition) (first), (ComposableLambda) (second), composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        // Always returns Unit, as the invoked composables produce no value.
        return Unit.INSTANCE;
    }
}
