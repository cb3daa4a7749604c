/*
 * Returns the app bar title as a string resolved from a string resource, wrapping the lookup in a
 * replace group and optional trace events. ScreenLambda passes the single INSTANCE into
 * AppBarState.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {

    public static final TitleLambda INSTANCE = new TitleLambda();

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The changed flags are used only for tracing. No skip check is made, because this lambda
        // returns a value instead of emitting UI.
        int changed = ((Number) arg1).intValue();
        composer.startReplaceGroup(-941981780);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-941981780, changed, -1, "at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListScreen.<anonymous>.<anonymous> (OrderRecipientListScreen.kt:59)");
        }
        String tmp1_stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_orderrecipient, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group is closed before the value is returned, so every call leaves start and end
        // balanced.
        composer.endReplaceGroup();
        return tmp1_stringResource;
    }
}
