/*
 * Holds three ComposableLambda wrappers, built once when the class loads, around the delete dialog
 * text and the two preview entries of OrderRecipientDetailLambdas; each key matches the number
 * that entry passes to traceEventStart, e.g. -1177381 for the dialog text.
 */
package at.melnemex.mbanking.features.orderrecipients.detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderRecipientDetailComposables {
    public static final ComposableLambda deleteDialogTextLambda = ComposableLambdaKt.composableLambdaInstance(-1177381, false, OrderRecipientDetailLambdas.deleteDialogText);
    public static final ComposableLambda previewUnselectedLambda = ComposableLambdaKt.composableLambdaInstance(-1898943623, false, OrderRecipientDetailLambdas.previewUnselected);
    public static final ComposableLambda previewSelectedLambda = ComposableLambdaKt.composableLambdaInstance(1650698113, false, OrderRecipientDetailLambdas.previewSelected);

}
