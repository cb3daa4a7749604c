/*
 * Compose callback that returns the localized QR transfer action bar title as a String, resolving
 * it inside its own replaceable group with optional tracing.
 */
package at.melnemex.mbanking.features.qrscanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class QrTransferTitleLambda implements Function2 {
    public static final QrTransferTitleLambda INSTANCE = new QrTransferTitleLambda();

    public QrTransferTitleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Opened with the same key the trace uses; endReplaceGroup below must match it before
        // returning, or the composer's group stack is left unbalanced.
        composer.startReplaceGroup(-1003912369);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1003912369, intValue, -1, "at.melnemex.mbanking.features.qrscanner.CameraScannerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CameraScannerScreen.kt:59)");
        }
        // Read through the composer, so the text comes from the current composition's resources; 0
        // is passed as the changed mask.
        String strStringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_qr_transfer, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return strStringResource;
    }
}
