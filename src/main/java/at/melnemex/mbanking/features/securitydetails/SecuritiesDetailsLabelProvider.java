/*
 * Produces the three localized labels of the security details screen as composable functions. Each
 * shared instance fixes a variant, and invoke switches on it. It casts the arguments to a Composer
 * and a Number and opens a replace group under a key unique to that case. It starts a trace event
 * only while tracing is active, reads one string resource through the Composer, and closes the
 * group before returning the string. Because the text comes from resources, it follows the current
 * locale.
 */
package at.melnemex.mbanking.features.securitydetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class SecuritiesDetailsLabelProvider implements Function2 {
    /**
     * Variant 0: the action bar title of the detail screen.
     */
    public static final SecuritiesDetailsLabelProvider TITLE = new SecuritiesDetailsLabelProvider(0);
    /**
     * Variant 1: the sell label.
     */
    public static final SecuritiesDetailsLabelProvider SELL_LABEL = new SecuritiesDetailsLabelProvider(1);
    /**
     * Variant 2 has no case of its own, so it reaches the default branch, as any value other than
     * 0 or 1 would.
     */
    public static final SecuritiesDetailsLabelProvider BUY_LABEL = new SecuritiesDetailsLabelProvider(2);
    public final int variant;

    public SecuritiesDetailsLabelProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The Number is used only as the changed mask reported to the trace event.
                int i = ((Number) obj2).intValue();
                // Each case uses its own group key so Compose can tell the three label groups
                // apart; the matching endReplaceGroup must run before returning.
                composer.startReplaceGroup(2018755488);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2018755488, i, -1, "at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecuritiesDetailsScreen.kt:69)");
                }
                String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_security_detail, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                composer.startReplaceGroup(-1574941980);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1574941980, i2, -1, "at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreenContent.<anonymous>.<anonymous>.<anonymous> (SecuritiesDetailsScreen.kt:120)");
                }
                String stringResource2 = StringResources_androidKt.stringResource(R.string.portfoliodetail_sell, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource2;
            }
            default: {
                Composer composer = (Composer) obj;
                int i3 = ((Number) obj2).intValue();
                composer.startReplaceGroup(837389925);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(837389925, i3, -1, "at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreenContent.<anonymous>.<anonymous>.<anonymous> (SecuritiesDetailsScreen.kt:135)");
                }
                String stringResource3 = StringResources_androidKt.stringResource(R.string.portfoliodetail_buy, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource3;
            }
        }
    }
}
