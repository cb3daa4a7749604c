/*
 * A single Function2 class chosen by the index set at construction. Index 0 draws the financial
 * overview content for a default state and returns Unit. Indexes 1 and 3 return localized strings.
 * Indexes 2, 4 and 5, and any index above 5, return an info-box theme color passed through
 * ComposeColorsKt.boxColor. The color cases read the extended theme from MaterialTheme for the
 * current composer, so their result follows the active theme. Each value case wraps its work in a
 * replace group keyed by that case's trace key.
 */
package at.melnemex.mbanking.features.financialoverview;

import android.app.Application;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.destinations.NavArgumentConfigurator;
import at.melnemex.mbanking.services.account.ComposeColorsKt;
import at.melnemex.mbanking.ui.theme.ThemeKt;
import at.melnemex.mbanking.ui.utility.EmptyComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas of the financial overview screen, selected by index. */
public final class FinancialOverviewLambdas implements Function2 {

    /**
     * Index 2: returns the boxColor result for the theme's info-box border color.
     */
    public static final FinancialOverviewLambdas closeLabelLambda = new FinancialOverviewLambdas(2);

    /**
     * Index 1: returns the localized overview action-bar title.
     */
    public static final FinancialOverviewLambdas infoBoxLambda = new FinancialOverviewLambdas(1);

    /**
     * Index 0: renders FinancialOverviewScreenContent from a fresh FinancialOverviewUiState and
     * returns Unit.
     */
    public static final FinancialOverviewLambdas overviewTitleLambda = new FinancialOverviewLambdas(0);

    /**
     * Index 4: info-box background color through boxColor.
     */
    public static final FinancialOverviewLambdas primaryColorLambda = new FinancialOverviewLambdas(4);

    /**
     * Index 5: info-box text color through boxColor.
     */
    public static final FinancialOverviewLambdas secondaryColorLambda = new FinancialOverviewLambdas(5);

    /**
     * Index 6, handled by the default branch: info-box icon color through boxColor.
     */
    public static final FinancialOverviewLambdas tertiaryColorLambda = new FinancialOverviewLambdas(6);

    /**
     * Index 3: returns the localized info-box close label.
     */
    public static final FinancialOverviewLambdas textColorLambda = new FinancialOverviewLambdas(3);

    public final int index;

    public FinancialOverviewLambdas(int i) {
        this.index = i;
    }

    /**
     * The return type depends on the index: Unit for 0, a String for 1 and 3, and the boxColor
     * result otherwise, so each caller must cast to what its index yields.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        switch (this.index) {
            case 0:
                // Only the content case honours the skip flags; the value cases always run because
                // each must hand back a value.
                if ((intValue & 3) == 2 && p02.getSkipping()) {
                    p02.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(174182368, intValue, -1, "at.melnemex.mbanking.features.financialoverview.ComposableSingletons$FinancialOverviewScreenKt.lambda-3.<anonymous> (FinancialOverviewScreen.kt:240)");
                    }
                    // Every input is self-contained. That covers a fresh state, a remembered
                    // callback, a b_2 built over a newly constructed Application, and the
                    // EmptyDestinationsNavigator and EmptyComposeScreensContainerActivity
                    // singletons. So no view model or live activity is needed.
                    FinancialOverviewUiState financialOverviewUiState = new FinancialOverviewUiState();
                    p02.startReplaceGroup(-1232889953);
                    Object rememberedValue = p02.rememberedValue();
                    // Unkeyed, so the callback is created on first composition and kept for the
                    // life of this group.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavArgumentConfigurator(24);
                        p02.updateRememberedValue(rememberedValue);
                    }
                    Function1 onAction = (Function1) rememberedValue;
                    p02.endReplaceGroup();
                    FinancialOverviewScreenKt.FinancialOverviewScreenContent(financialOverviewUiState, onAction, new SevenZip.Compression.LZMA.b_2(new Application(), 16), com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator.INSTANCE, EmptyComposeScreensContainerActivity.INSTANCE, p02, 27702);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Unlike case 0, this group wraps the whole branch, so the string is produced
                // inside a balanced start and end.
                p02.startReplaceGroup(536599079);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(536599079, intValue, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:73)");
                }
                String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_overview, p02, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return stringResource;
            case 2:
                p02.startReplaceGroup(-1889378418);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1889378418, intValue, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:121)");
                }
                // The theme gives the color as a packed long, which boxColor then wraps;
                // MaterialTheme.$stable is passed as the flags.
                long borderColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, p02, MaterialTheme.$stable).getInfoBoxBorderColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return ComposeColorsKt.boxColor(borderColor);
            case 3:
                p02.startReplaceGroup(746666491);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(746666491, intValue, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:127)");
                }
                // Resolved through the composer, so the label follows the current locale
                // configuration.
                String stringResource2 = StringResources_androidKt.stringResource(R.string.investor_profile_infoBox_close, p02, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return stringResource2;
            case 4:
                p02.startReplaceGroup(1868862791);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1868862791, intValue, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:120)");
                }
                long backgroundColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, p02, MaterialTheme.$stable).getInfoBoxBackgroundColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return ComposeColorsKt.boxColor(backgroundColor);
            case 5:
                p02.startReplaceGroup(-968945526);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-968945526, intValue, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:123)");
                }
                long textColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, p02, MaterialTheme.$stable).getInfoBoxTextColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return ComposeColorsKt.boxColor(textColor);
            // Reached for 6 and for any other unmatched index, for example 7 or -1, all giving the
            // icon color.
            default:
                p02.startReplaceGroup(948429899);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(948429899, intValue, -1, "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreenContent.<anonymous>.<anonymous>.<anonymous> (FinancialOverviewScreen.kt:122)");
                }
                long iconColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, p02, MaterialTheme.$stable).getInfoBoxIconColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return ComposeColorsKt.boxColor(iconColor);
        }
    }
}
