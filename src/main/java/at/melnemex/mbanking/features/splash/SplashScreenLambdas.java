/*
 * Four composable bodies for the splash screen share one class, and $switching_field chooses
 * between them. Case 0 shows the logout dialog message, 1 the QR scanner permission request
 * message, and 2 the permission denied message with the app name filled in. Any other value
 * returns an empty String instead of drawing. The three text bodies honour composer skipping,
 * while the last one always runs inside its own replace group.
 */
package at.melnemex.mbanking.features.splash;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashScreenLambdas implements Function2 {
    /**
     * Each constant fixes one body; INSTANCE uses 3 and so falls to the default branch.
     */
    public static final SplashScreenLambdas INSTANCE = new SplashScreenLambdas(3);
    public static final SplashScreenLambdas logoutDialogMessage = new SplashScreenLambdas(0);
    public static final SplashScreenLambdas permissionDeniedMessage = new SplashScreenLambdas(2);
    public static final SplashScreenLambdas qrScannerMessage = new SplashScreenLambdas(1);
    // Selects which lambda body this instance runs.
    public final int $switching_field;

    /**
     * The value is not checked, so any number outside 0 to 2 behaves like INSTANCE.
     */
    public SplashScreenLambdas(int i) {
        this.$switching_field = i;
    }

    /**
     * Every case casts the first argument to Composer and reads the flags from the second as a
     * Number.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer;
        int $changed;
        switch (this.$switching_field) {
            case 0:
                $composer = (Composer) obj;
                $changed = ((Number) obj2).intValue();
                // Each text case traces and draws only when the low two bits of $changed are not 2
                // or the composer cannot skip; otherwise it skips to its group end.
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1099068248, $changed, -1, "at.melnemex.mbanking.features.splash.ComposableSingletons$SplashScreenKt.lambda-1.<anonymous> (SplashScreen.kt:303)");
                    }
                    // Only the logout message passes a style, taken from AppTypography for this
                    // composer; cases 1 and 2 pass null in that slot.
                    TextStyle style = AppTypography.getFontContentDark($composer);
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.logout_dialog_message, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer) obj;
                $changed = ((Number) obj2).intValue();
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2136815508, $changed, -1, "at.melnemex.mbanking.features.splash.ComposableSingletons$SplashScreenKt.lambda-2.<anonymous> (SplashScreen.kt:326)");
                    }
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.permission_request_alert_qrscanner_message, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                $composer = (Composer) obj;
                $changed = ((Number) obj2).intValue();
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1919816739, $changed, -1, "at.melnemex.mbanking.features.splash.ComposableSingletons$SplashScreenKt.lambda-3.<anonymous> (SplashScreen.kt:346)");
                    }
                    // The app name is resolved first and passed as the single format argument of
                    // the denied message.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.permission_denied_alert_qrscanner_message, new Object[]{StringResources_androidKt.stringResource(R.string.app_name, $composer, 0)}, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                $composer = (Composer) obj;
                $changed = ((Number) obj2).intValue();
                // Unlike the other cases there is no skip check, because this body must always
                // produce a return value. Tracing runs inside the replace group.
                $composer.startReplaceGroup(-348073612);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-348073612, $changed, -1, "at.melnemex.mbanking.features.splash.SplashScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SplashScreen.kt:105)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                $composer.endReplaceGroup();
                return "";
        }
    }
}
