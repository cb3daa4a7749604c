/*
 * Preview body that renders OrderRecipientListScreenContent once with a fixed state. The state has
 * both leading flags false, the fixture map from OrderRecipientKt, the fourth flag false and 120
 * as its last argument. Actions go to a DetailCallbackDispatcher built with case 5.
 * ComposableSingletons wraps the single INSTANCE as emptyFixtureComposable.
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

public final class EmptyFixturePreviewLambda implements Function2 {

    public static final EmptyFixturePreviewLambda INSTANCE = new EmptyFixturePreviewLambda();

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The body is skipped when the low two bits of the changed flags equal 2 and the composer
        // allows skipping.
        if ((3 & ((Number) arg1).intValue()) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(932196739, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.ComposableSingletons$OrderRecipientListScreenKt.lambda-5.<anonymous> (OrderRecipientListScreen.kt:241)");
            }
            // This state differs from the one in FixtureMapPreviewLambda only in the fourth flag,
            // false here and true there, and in the last argument, 120 here and 112 there.
            OrderRecipientListViewUiState uiState = new OrderRecipientListViewUiState(false, false, OrderRecipientKt.fixtureMap(OrderRecipient.Companion), false, 120);
            composer.startReplaceGroup(-831903246);
            Object callback = composer.rememberedValue();
            // No key is compared, so the dispatcher is built on the first composition only and
            // reused after that.
            if (callback == Composer.Companion.getEmpty()) {
                callback = new DetailCallbackDispatcher(5);
                composer.updateRememberedValue(callback);
            }
            Function1 onAction = (Function1) callback;
            composer.endReplaceGroup();
            // The third argument fills the slot where ScreenLambda passes its real
            // DestinationsNavigator.
            com.google.mlkit.vision.common.internal.CommonUtilsKt.OrderRecipientListScreenContent(uiState, onAction, com.ramcosta.composedestinations.navigation.e.a, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
