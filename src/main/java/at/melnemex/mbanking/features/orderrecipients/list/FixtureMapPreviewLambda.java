/*
 * Preview body that renders OrderRecipientListScreenContent once with a fixed state. The state has
 * both leading flags false, the fixture map from OrderRecipientKt, the fourth flag true and 112 as
 * its last argument. Actions go to a DetailCallbackDispatcher built with case 4.
 * ComposableSingletons wraps the single INSTANCE as fixtureMapComposable.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;
import at.melnemex.mbanking.models.OrderRecipient;
import at.melnemex.mbanking.models.OrderRecipientKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FixtureMapPreviewLambda implements Function2 {

    public static final FixtureMapPreviewLambda INSTANCE = new FixtureMapPreviewLambda();

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The body is skipped when the low two bits of the changed flags equal 2 and the composer
        // allows skipping.
        if ((3 & ((Number) arg1).intValue()) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1549731540, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.ComposableSingletons$OrderRecipientListScreenKt.lambda-4.<anonymous> (OrderRecipientListScreen.kt:220)");
            }
            // This is the only preview state whose fourth flag is true, and it uses 112 where the
            // other previews use 120.
            OrderRecipientListViewUiState uiState = new OrderRecipientListViewUiState(false, false, OrderRecipientKt.fixtureMap(OrderRecipient.Companion), true, 112);
            composer.startReplaceGroup(1955493041);
            Object callback = composer.rememberedValue();
            // The callback is remembered without a key, so the dispatcher built with case 4 is
            // created on the first composition and then kept.
            if (callback == Composer.Companion.getEmpty()) {
                callback = new DetailCallbackDispatcher(4);
                composer.updateRememberedValue(callback);
            }
            Function1 onAction = (Function1) callback;
            composer.endReplaceGroup();
            // A changed value of 432 is used, as in the other previews, and the third argument
            // fills the slot where ScreenLambda passes its DestinationsNavigator.
            com.google.mlkit.vision.common.internal.CommonUtilsKt.OrderRecipientListScreenContent(uiState, onAction, com.ramcosta.composedestinations.navigation.e.a, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
