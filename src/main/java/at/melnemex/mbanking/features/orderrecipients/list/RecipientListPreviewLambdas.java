/*
 * Four preview bodies share this class, and the index field chooses among them. Case 0 shows only
 * the delete dialog text. Case 1, case 2 and the default case each render
 * OrderRecipientListScreenContent with a different fixed state and a different
 * DetailCallbackDispatcher case. The four static instances fix those indices, and
 * ComposableSingletons wraps each one under the key its case also passes to traceEventStart. Every
 * case first checks the changed flags and skips its body when the composer allows it. It then
 * brackets its work with trace start and end while tracing is active, and returns Unit.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecipientListPreviewLambdas implements Function2 {

    /**
     * Index 0, wrapped as deleteDialogTextComposable.
     */
    public static final RecipientListPreviewLambdas deleteDialogTextLambda =
            new RecipientListPreviewLambdas(0);

    public static final RecipientListPreviewLambdas addRecipientLambda =
            new RecipientListPreviewLambdas(1);

    public static final RecipientListPreviewLambdas dialogLambda =
            new RecipientListPreviewLambdas(2);

    public static final RecipientListPreviewLambdas emptyStateLambda =
            new RecipientListPreviewLambdas(3);

    /**
     * Chooses the branch in invoke. Any value outside 0 to 2 falls through to the default branch,
     * which uses an empty LinkedHashMap.
     */
    public final int index;

    public RecipientListPreviewLambdas(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit result = Unit.INSTANCE;
        switch (index) {
            case 0:
                Composer composer0 = (Composer) arg0;
                // This is the same skip test as in the other cases, with the operands swapped: the
                // low two bits equal 2 and the composer may skip.
                if ((((Number) arg1).intValue() & 3) == 2 && composer0.getSkipping()) {
                    composer0.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(952135157, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.ComposableSingletons$OrderRecipientListScreenKt.lambda-1.<anonymous> (OrderRecipientListScreen.kt:121)");
                    }
                    // Only the resolved string is given; every other argument is passed as null, 0
                    // or false, and the trailing masks are passed unchanged.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.orderrecipient_delete_dialog_text, composer0, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer0, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return result;
            case 1:
                Composer composer1 = (Composer) arg0;
                if ((3 & ((Number) arg1).intValue()) == 2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(558811090, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.ComposableSingletons$OrderRecipientListScreenKt.lambda-2.<anonymous> (OrderRecipientListScreen.kt:191)");
                    }
                    // The case 1 state has the second flag true, an empty map from EmptyMap and
                    // the fourth flag false.
                    OrderRecipientListViewUiState uiState1 = new OrderRecipientListViewUiState(false, true, EmptyMap.INSTANCE, false, 120);
                    composer1.startReplaceGroup(-1059645169);
                    Object callback1 = composer1.rememberedValue();
                    // With no key compared, the case 2 dispatcher is built on the first
                    // composition only.
                    if (callback1 == Composer.Companion.getEmpty()) {
                        callback1 = new DetailCallbackDispatcher(2);
                        composer1.updateRememberedValue(callback1);
                    }
                    Function1 onAction1 = (Function1) callback1;
                    composer1.endReplaceGroup();
                    // The third argument fills the slot where ScreenLambda passes its real
                    // DestinationsNavigator, and 432 is the changed value that all four previews
                    // share.
                    com.google.mlkit.vision.common.internal.CommonUtilsKt.OrderRecipientListScreenContent(uiState1, onAction1, com.ramcosta.composedestinations.navigation.e.a, composer1, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return result;
            case 2:
                Composer composer2 = (Composer) arg0;
                if ((3 & ((Number) arg1).intValue()) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2112480677, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.ComposableSingletons$OrderRecipientListScreenKt.lambda-3.<anonymous> (OrderRecipientListScreen.kt:205)");
                    }
                    // The case 2 state differs from the case 1 state only in which of the two
                    // leading flags is true.
                    OrderRecipientListViewUiState uiState2 = new OrderRecipientListViewUiState(true, false, EmptyMap.INSTANCE, false, 120);
                    composer2.startReplaceGroup(447920528);
                    Object callback2 = composer2.rememberedValue();
                    // The dispatcher built with case 3 is remembered without a key, so it survives
                    // recomposition unchanged.
                    if (callback2 == Composer.Companion.getEmpty()) {
                        callback2 = new DetailCallbackDispatcher(3);
                        composer2.updateRememberedValue(callback2);
                    }
                    Function1 onAction2 = (Function1) callback2;
                    composer2.endReplaceGroup();
                    com.google.mlkit.vision.common.internal.CommonUtilsKt.OrderRecipientListScreenContent(uiState2, onAction2, com.ramcosta.composedestinations.navigation.e.a, composer2, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return result;
            default:
                Composer composer3 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1555769982, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.ComposableSingletons$OrderRecipientListScreenKt.lambda-6.<anonymous> (OrderRecipientListScreen.kt:261)");
                    }
                    // Unlike cases 1 and 2, this case builds a new empty LinkedHashMap instead of
                    // using EmptyMap, and it does so on every composition that is not skipped,
                    // because the map is not remembered.
                    OrderRecipientListViewUiState uiState3 = new OrderRecipientListViewUiState(false, false, new LinkedHashMap(), false, 120);
                    composer3.startReplaceGroup(675667507);
                    Object callback3 = composer3.rememberedValue();
                    // The dispatcher built with case 6 is created once and reused, like the other
                    // cases.
                    if (callback3 == Composer.Companion.getEmpty()) {
                        callback3 = new DetailCallbackDispatcher(6);
                        composer3.updateRememberedValue(callback3);
                    }
                    Function1 onAction3 = (Function1) callback3;
                    composer3.endReplaceGroup();
                    com.google.mlkit.vision.common.internal.CommonUtilsKt.OrderRecipientListScreenContent(uiState3, onAction3, com.ramcosta.composedestinations.navigation.e.a, composer3, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return result;
        }
    }
}
