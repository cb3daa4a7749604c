/*
 * Composable body of the transaction-limit overview screen, called with the hosting activity, a
 * lifecycle event, the Composer and a change mask. It takes the string provider from a composition
 * local and launches a one-off effect that resets transaction-limit state with that provider. It
 * then renders the overview content with the stored navigator.
 */
package at.melnemex.mbanking.features.transactionlimit.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TransactionLimitOverviewContent implements Function4 {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    public TransactionLimitOverviewContent(com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Untyped entry point required by Function4; it casts each argument and unboxes the change
        // mask before delegating, so an argument of the wrong type throws ClassCastException.
        return invoke((ComposeScreensContainerActivity) obj, (Lifecycle.Event) obj2, (Composer) obj3, ((Number) obj4).intValue());
    }

    public final Unit invoke(final ComposeScreensContainerActivity activity, Lifecycle.Event event, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1028991657, $changed, -1, "at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitOverviewScreen.<anonymous> (TransactionLimitOverviewScreen.kt:44)");
        }
        MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(-2034174047);
        // The effect block is rebuilt only when the string provider object changes or nothing has
        // been remembered yet, so plain recompositions reuse the stored lambda.
        boolean changed = composer.changed(stringProvider);
        Object it = composer.rememberedValue();
        if (changed || it == Composer.Companion.getEmpty()) {
            it = (Function2) (scope, continuation) -> { ResetTransactionLimitStateKt.ResetTransactionLimitState(stringProvider); return Unit.INSTANCE; };
            composer.updateRememberedValue(it);
        }
        composer.endReplaceGroup();
        // The key is the constant Unit, so the effect runs once when the content enters the
        // composition and is not restarted by recomposition, even if the remembered block was
        // replaced.
        EffectsKt.LaunchedEffect(unit, (Function2) it, composer, 6);
        TransactionLimitOverviewScreenKt.TransactionLimitOverviewScreenContent(this.navigator, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
