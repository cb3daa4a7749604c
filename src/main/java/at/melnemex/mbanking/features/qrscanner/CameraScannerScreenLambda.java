/*
 * Holds every argument of one CameraScanner call so the Compose runtime can replay that call.
 * invoke receives a Composer and an Integer. It forwards the stored modifier, scanner type,
 * analyzer, enable flag, four frame measurements and event callback unchanged to
 * CameraScannerKt.CameraScanner, and returns Unit.
 */
package at.melnemex.mbanking.features.qrscanner;

import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraScannerScreenLambda implements Function2 {
    public final Modifier modifier;
    public final CameraScannerType scannerState;
    public final MlKitAnalyzer analyzer;
    public final boolean scanningEnabled;
    public final float frameWidth;
    public final float frameHeight;
    public final float frameCornerRadius;
    public final float frameStrokeWidth;
    public final kotlin.jvm.functions.k_2 onEvent;
    public final int changed;

    public CameraScannerScreenLambda(Modifier modifier, CameraScannerType cameraScannerType, MlKitAnalyzer mlKitAnalyzer, boolean scanningEnabled, float frameWidth, float frameHeight, float frameCornerRadius, float frameStrokeWidth, kotlin.jvm.functions.k_2 onEvent, int changed) {
        this.modifier = modifier;
        this.scannerState = cameraScannerType;
        this.analyzer = mlKitAnalyzer;
        this.scanningEnabled = scanningEnabled;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameCornerRadius = frameCornerRadius;
        this.frameStrokeWidth = frameStrokeWidth;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    // Recomposes the camera scanner with the captured arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored changed mask before Compose's updateChangedFlags
        // adjusts it, and CameraScanner receives the adjusted result rather than the raw mask; for
        // example, a stored changed of 4 becomes 5 before adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CameraScannerKt.CameraScanner(modifier, scannerState, analyzer, scanningEnabled, frameWidth, frameHeight, frameCornerRadius, frameStrokeWidth, onEvent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
