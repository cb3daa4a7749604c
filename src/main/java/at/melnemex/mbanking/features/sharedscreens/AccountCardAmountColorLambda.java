/*
 * Supplies a color from a composable two-argument lambda. $useFirst picks which captured Amount is
 * passed with the composer to d_2.J. The returned long is boxed as a Color because the generic
 * invoke must return an Object.
 */
package at.melnemex.mbanking.features.sharedscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.models.Amount;

import com.google.mlkit.vision.common.internal.d_2;

import kotlin.jvm.functions.Function2;

public final class AccountCardAmountColorLambda implements Function2 {
    public final Amount $primaryAmount;
    public final Amount $secondaryAmount;
    public final boolean $useFirst;

    public AccountCardAmountColorLambda(boolean z, Amount amount, Amount amount2) {
        this.$useFirst = z;
        this.$primaryAmount = amount;
        this.$secondaryAmount = amount2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $composer = ((Number) obj2).intValue();
        // The outer replace group opened here closes only after tracing ends, so both branches sit
        // inside it.
        composer.startReplaceGroup(-1889761946);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1889761946, $composer, -1, "at.melnemex.mbanking.features.sharedscreens.AccountCardOptions.<init>.<anonymous> (AccountCard.kt:133)");
        }
        long color;
        // Each branch has its own group key, so flipping $useFirst between compositions replaces
        // the group instead of reusing slots written for the other amount.
        if (this.$useFirst) {
            composer.startReplaceGroup(353185258);
            color = d_2.J(this.$primaryAmount, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(353269330);
            color = d_2.J(this.$secondaryAmount, composer);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return Color.box_impl(color);
    }
}
