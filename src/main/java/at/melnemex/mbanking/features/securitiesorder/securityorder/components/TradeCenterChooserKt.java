/*
 * Composes the trade center chooser screen. TradeCenterChooserScreen builds a change mask from its
 * five arguments and skips its body when none changed and the Composer allows skipping. Otherwise
 * it renders BaseScreen with a fixed label string and a content lambda that forwards the same
 * values to TradeCenterChooserContent. After the restart group closes, it registers a
 * DispatchLambda holding the original arguments so Compose can rerun the function by itself.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;
import at.melnemex.mbanking.features.main.DispatchLambda;
import at.melnemex.mbanking.ui.component.containers.BaseScreenKt;

import java.util.ArrayList;

public abstract class TradeCenterChooserKt {
    static {
        com.google.mlkit.vision.common.internal.CommonUtilsKt.createSynchronizedLazy(() -> null);
    }

    /**
     * Each argument owns a three-bit slot in the mask i. When the caller leaves a slot at 0, the
     * function asks the Composer and sets the higher bit of that slot if the value changed (4, 32,
     * 256, 2048, 16384) or the lower bit if it did not (2, 16, 128, 1024, 8192). The first four
     * arguments are compared by instance, z by value.
     */
    public static final void TradeCenterChooserScreen(com.ramcosta.composedestinations.result.ResultBackNavigator navResult, ArrayList allTradeCenters, InvestmentOrderTradeCenter selectedTradeCenter, ArrayList existingPositions, boolean z, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-300913016);
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(navResult) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(allTradeCenters) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(selectedTradeCenter) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(existingPositions) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= startRestartGroup.changed(z) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 plus the two lower bits of each slot. The result equals 9362 only when
        // all five arguments are marked unchanged and bit 0 is clear. For example,
        // 2|16|128|1024|8192 = 9362 skips the body, while a changed navResult adds 4 instead of 2,
        // so the value differs and the body runs.
        if ((i2 & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            boolean z2 = z;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-300913016, i2, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterChooserScreen (TradeCenterChooserScreen.kt:45)");
            }
            // The content lambda ignores activity and event and uses its third argument as the
            // Composer. It calls TradeCenterChooserContent with z placed before existingPositions
            // and a zero mask, so that function compares every argument itself.
            BaseScreenKt.BaseScreen("Trade Center Chooser Screen", (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(-1795395344, true, (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (activity, event, content, changed) -> {
                TradeCenterChooserContentKt.TradeCenterChooserContent(allTradeCenters, selectedTradeCenter, z2, existingPositions, navResult, (Composer) content, 0);
                return kotlin.Unit.INSTANCE;
            }, startRestartGroup, 54), startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, in which case no replay is registered. Otherwise
        // Compose calls the DispatchLambda stored here to recompose this function with the same
        // arguments and the original mask i.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchLambda(navResult, allTradeCenters, selectedTradeCenter, existingPositions, z, i));
        }
    }
}
