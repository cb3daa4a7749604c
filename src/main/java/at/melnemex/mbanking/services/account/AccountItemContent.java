/*
 * A Compose lambda, held as a Function2, that the runtime calls with the current Composer and its
 * change flags to find the text color for one amount of an account item. The index picks the
 * amount. getTextColorCompose turns it into a color inside a replace group, which is traced when
 * tracing is on. The color comes back boxed because Function2 returns Object.
 */
package at.melnemex.mbanking.services.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.models.Account;

import kotlin.jvm.functions.Function2;

/**
 * Supplies the text color of an account item amount: index 0 colors the balance,
 * any other index the available amount.
 */
public final class AccountItemContent implements Function2 {
    /**
     * Set once by the constructor; only 0 is matched, and every other value, negatives included,
     * takes the available-amount branch.
     */
    public final int index;
    /**
     * Read on each invocation rather than captured as a value, so the amounts come from the
     * account as it is when invoke runs.
     */
    public final Account account;

    public AccountItemContent(Account account, int index) {
        this.index = index;
        this.account = account;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Each branch opens a replace group with its own key, and endReplaceGroup must
                    // run before returning; an early return between the two would leave the
                    // composer's groups unbalanced.
                    composer.startReplaceGroup(707536819);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(707536819, changed, -1, "at.melnemex.mbanking.services.account.AccountServiceImpl.createAccountItems.<anonymous>.<anonymous> (AccountServiceImpl.kt:155)");
                    }

                    long color = com.google.mlkit.vision.common.internal.CommonUtilsKt.getTextColorCompose(this.account.getBalance(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                    composer.endReplaceGroup();
                    return ComposeColorsKt.boxColor(color);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    composer.startReplaceGroup(-40427167);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-40427167, changed, -1, "at.melnemex.mbanking.services.account.AccountServiceImpl.createAccountItems.<anonymous>.<anonymous> (AccountServiceImpl.kt:164)");
                    }

                    long color = com.google.mlkit.vision.common.internal.CommonUtilsKt.getTextColorCompose(this.account.getAmountAvailable(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                    composer.endReplaceGroup();
                    return ComposeColorsKt.boxColor(color);
                }
        }
    }
}
