/*
 * Provides two shared composable lambdas for the shop overview, chosen by variant. Variant 0
 * returns the overview title string as a value, and any other variant draws the shop-unavailable
 * message as Text. Both instances are created once as static fields, and unavailableLambda is the
 * one wrapped in AEMOverviewComposables.
 */
package at.melnemex.mbanking.features.aem.aemoverview;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AEMOverviewLambdas implements Function2 {
    public static final AEMOverviewLambdas titleLambda = new AEMOverviewLambdas(0);
    public static final AEMOverviewLambdas unavailableLambda = new AEMOverviewLambdas(1);
    public final int variant;

    public AEMOverviewLambdas(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                composer.startReplaceGroup(-1736337703);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1736337703, intValue, -1, "at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AEMOverviewScreen.kt:64)");
                }
                String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_eshop_overview, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // The title is returned rather than drawn, so the caller decides where it appears.
                return stringResource;
            default:
                // When the low two bits equal 2 and the composer can skip, the previously drawn
                // text is kept. Any other value, such as 3 or 0, draws it again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1308635938, intValue, -1, "at.melnemex.mbanking.features.aem.aemoverview.ComposableSingletons$AEMOverviewScreenKt.lambda-1.<anonymous> (AEMOverviewScreen.kt:126)");
                    }
                    // The message is drawn with the content font style that AppTypography supplies
                    // for the current composition.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.app_alert_eshop_unavailable, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.getFontContentDark(composer), composer, 0, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
