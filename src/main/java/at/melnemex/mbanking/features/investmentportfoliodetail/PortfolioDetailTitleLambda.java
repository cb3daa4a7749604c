/*
 * Supplies the action bar title of the portfolio detail screen: given a composer, it looks up
 * R.string.actionbar_title_depot_detail inside its own replace group and returns that text.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class PortfolioDetailTitleLambda implements Function2 {
    /**
     * The class has no fields, so a single shared instance serves every caller.
     */
    public static final PortfolioDetailTitleLambda INSTANCE = new PortfolioDetailTitleLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // The start and end group calls must pair around the lookup even when tracing is off, or
        // the composer's group structure gets out of step.
        composer.startReplaceGroup(1707956812);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1707956812, intValue, -1, "at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InvestmentPortfolioDetailScreen.kt:70)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_depot_detail, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return stringResource;
    }
}
