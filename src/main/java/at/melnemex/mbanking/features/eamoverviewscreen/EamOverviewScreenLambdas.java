/*
 * A single Function2 class serves three composable bodies, chosen by the index fixed at
 * construction. Index 0 draws the delete dialog text at 20 sp in the dark content font. Index 1
 * draws EamScreenContent from a state with an empty list and every other field null or false,
 * using a remembered NavArgumentConfigurator as the action callback. Any other index returns the
 * localized overview title string rather than Unit. Each body takes the composer and the change
 * flags as its two arguments.
 */
package at.melnemex.mbanking.features.eamoverviewscreen;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.destinations.NavArgumentConfigurator;
import at.melnemex.mbanking.ui.theme.AppTypography;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas of the EAM overview screen, selected by index. */
public final class EamOverviewScreenLambdas implements Function2 {

    /**
     * Index 0: draws the delete dialog text.
     */
    public static final EamOverviewScreenLambdas deleteDialogTextLambda = new EamOverviewScreenLambdas(0);

    /**
     * Index 2, handled by the default branch: returns the overview title string instead of Unit.
     */
    public static final EamOverviewScreenLambdas titleLambda = new EamOverviewScreenLambdas(2);

    /**
     * Index 1: draws EamScreenContent from an empty state with a remembered callback.
     */
    public static final EamOverviewScreenLambdas navigationPreviewLambda = new EamOverviewScreenLambdas(1);

    public final int index;

    public EamOverviewScreenLambdas(int i) {
        this.index = i;
    }

    /**
     * Casts the arguments to Composer and a Number of change flags. Callers must expect Unit for
     * indexes 0 and 1 and a String for any other index.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        switch (this.index) {
            case 0:
                // When the low two bits equal 2 and the composer is skipping, the body is skipped
                // and the last output is kept. For example, flags 6 (6 & 3 = 2) can skip, while
                // flags 7 (7 & 3 = 3) always redraw.
                if ((intValue & 3) == 2 && p02.getSkipping()) {
                    p02.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(665964501, intValue, -1, "at.melnemex.mbanking.features.eamoverviewscreen.ComposableSingletons$EAMOverviewScreenKt.lambda-1.<anonymous> (EAMOverviewScreen.kt:96)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.eam_delete_dialog_text, p02, 0);
                    long j = TextUnitKt.getSp(20);
                    TextStyle fontContentDark = AppTypography.getFontContentDark(p02);
                    // Only the string, the 20 sp size and the style are set; the other Text
                    // parameters get null, 0 or false.
                    TextKt.Text__4IGK_g(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, j, 0, false, 0, 0, null, fontContentDark, p02, 0, 6, 64510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && p02.getSkipping()) {
                    p02.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-497142331, intValue, -1, "at.melnemex.mbanking.features.eamoverviewscreen.ComposableSingletons$EAMOverviewScreenKt.lambda-3.<anonymous> (EAMOverviewScreen.kt:239)");
                    }
                    EamUiState eamUiState = new EamUiState(EmptyList.INSTANCE, null, false, false, false, null);
                    p02.startReplaceGroup(2054072587);
                    Object rememberedValue = p02.rememberedValue();
                    // Remembered without a key, so the callback is created on first composition
                    // only and reused afterwards.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavArgumentConfigurator(23);
                        p02.updateRememberedValue(rememberedValue);
                    }
                    Function1 onAction = (Function1) rememberedValue;
                    p02.endReplaceGroup();
                    // Passes e.a where the screen body passes its navigator. No view model is
                    // involved, so no loading effect, error handling or delete dialog runs here.
                    EamOverviewScreenKt.EamScreenContent(eamUiState, onAction, com.ramcosta.composedestinations.navigation.e.a, p02, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // This branch skips no work based on the flags, since it has to produce a String
                // on every call.
                p02.startReplaceGroup(-1991172102);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1991172102, intValue, -1, "at.melnemex.mbanking.features.eamoverviewscreen.EAMOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EAMOverviewScreen.kt:71)");
                }
                String stringResource2 = StringResources_androidKt.stringResource(R.string.actionbar_title_eam_overview, p02, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                p02.endReplaceGroup();
                return stringResource2;
        }
    }
}
