/*
 * Bundles four composable callbacks in one Function2 class, each selected by the index fixed in
 * one of the four singletons. Indices 0 to 2 are content lambdas that may skip and that return
 * Unit. Index 0 shows the delete dialog text, while 1 and 2 build sample detail states that differ
 * only in their third constructor argument (0 versus 1) and pass them to m0.g along with a
 * remembered DetailCallbackDispatcher. Any other index, as used by editLabel, returns the edit
 * label string instead of drawing.
 */
package at.melnemex.mbanking.features.orderrecipients.detail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderRecipientDetailLambdas implements Function2 {

    public static final OrderRecipientDetailLambdas deleteDialogText = new OrderRecipientDetailLambdas(0);
    public static final OrderRecipientDetailLambdas previewUnselected = new OrderRecipientDetailLambdas(1);
    public static final OrderRecipientDetailLambdas previewSelected = new OrderRecipientDetailLambdas(2);
    public static final OrderRecipientDetailLambdas editLabel = new OrderRecipientDetailLambdas(3);

    public final int index;

    public OrderRecipientDetailLambdas(int i) {
        this.index = i;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The index is fixed at construction, so each singleton always takes the same branch.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // This holds only when bit 0 is clear and bit 1 is set, e.g. flags 2 may skip
                // while flags 3 always run; the composer must also report that it is skipping.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1177381, intValue, -1, "at.melnemex.mbanking.features.orderrecipients.detail.ComposableSingletons$OrderRecipientDetailScreenKt.lambda-1.<anonymous> (OrderRecipientDetailScreen.kt:82)");
                    }
                    // The final 131070 (sixteen ones followed by a zero in binary) marks every
                    // argument after the text as using its default value.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.orderrecipient_delete_dialog_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1898943623, intValue2, -1, "at.melnemex.mbanking.features.orderrecipients.detail.ComposableSingletons$OrderRecipientDetailScreenKt.lambda-2.<anonymous> (OrderRecipientDetailScreen.kt:200)");
                    }
                    // This is sample preview state with 0 as its third argument; case 2 repeats it
                    // with 1.
                    OrderRecipientDetailViewUiState state = new OrderRecipientDetailViewUiState("Amann Lena", "Amann Lena", 0, true, "AT12 3456 7890 1234 5678", "A",491286);
                    composer2.startReplaceGroup(-1963201367);
                    Object rememberedValue = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // No key is checked, so the dispatcher is created only on the first
                    // composition at this position and reused afterwards.
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new DetailCallbackDispatcher(0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endReplaceGroup();
                    // The value 48 sets flag bits only in the second argument's slot (bits 4–6),
                    // which holds the remembered callback, and none for the state.
                    m0.g(state, (Function1) rememberedValue, composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1650698113, intValue3, -1, "at.melnemex.mbanking.features.orderrecipients.detail.ComposableSingletons$OrderRecipientDetailScreenKt.lambda-3.<anonymous> (OrderRecipientDetailScreen.kt:221)");
                    }
                    OrderRecipientDetailViewUiState state2 = new OrderRecipientDetailViewUiState("Amann Lena", "Amann Lena", 1, true, "AT12 3456 7890 1234 5678", "A",491286);
                    composer3.startReplaceGroup(-455626166);
                    Object rememberedValue2 = composer3.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    if (rememberedValue2 == companion2.getEmpty()) {
                        rememberedValue2 = new DetailCallbackDispatcher(1);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    composer3.endReplaceGroup();
                    m0.g(state2, (Function1) rememberedValue2, composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // This branch is reached for index 3 and any value outside 0 to 2; it has no skip
                // check and returns the string rather than Unit.
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                // The replace group opened here is closed before returning, so the slot table
                // stays balanced.
                composer4.startReplaceGroup(2131657370);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2131657370, intValue4, -1, "at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderRecipientDetailScreen.kt:53)");
                }
                String stringResource = StringResources_androidKt.stringResource(R.string.orderrecipient_detail_edit_label, composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceGroup();
                return stringResource;
        }
    }


}
