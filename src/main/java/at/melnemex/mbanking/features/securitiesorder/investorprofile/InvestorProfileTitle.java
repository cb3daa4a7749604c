/*
 * Resolves the investor profile action bar title from string resources during composition and
 * returns it as the lambda's result. The lookup sits inside its own replace group so it keeps a
 * stable slot position, and trace events bracket it only while tracing is active.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class InvestorProfileTitle implements Function2 {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final InvestorProfileTitle INSTANCE = new InvestorProfileTitle();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        composer.startReplaceGroup(1211819918);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(1211819918, $changed, -1, "at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InvestorProfileScreen.kt:75)");
        String string = StringResources_androidKt.stringResource(R.string.actionbar_title_investor_profile, composer, 0);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return string;
    }
}
