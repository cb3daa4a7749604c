/*
 * A Compose body that draws a TintedIcon in the Color it receives. It skips the work when the tint
 * is unchanged and the composer allows skipping, and wraps the draw in trace events while tracing
 * is on.
 */
package at.melnemex.mbanking.fragments.statementsearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StatementSearchLambdaContent implements Function3 {

    public static final StatementSearchLambdaContent INSTANCE = new StatementSearchLambdaContent();

    /**
     * @param colorArg The boxed Color passed to the content
     * @param composerArg The Compose Composer
     * @param changedArg The changed flags bitmask
     * @return Unit.INSTANCE
     */
    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        final long tint = ((Color)colorArg).unbox_impl();
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();

        // When neither 0x2 nor 0x4 is set, it asks the composer: a changed tint adds 0x4 and an
        // equal one adds 0x2.
        if ((changed & 0x6) == 0) {
            final int actualChanges = changed;
            final int shift = composer.changed(tint) ? 4 : 2;
            changed = actualChanges | shift;
        }

        // Example: an incoming 0x10 with an equal tint gives 0x12, so it skips; with a new tint it
        // gives 0x14, masked to 0x10, so the icon is drawn.
        if ((changed & 0x13) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-870509409, changed, -1, "at.melnemex.mbanking.fragments.statementsearch.ComposableSingletons$StatementSearchFragmentKt.lambda-1.<anonymous> (StatementSearchFragment.kt:274)");
        }

        // Shifting by three moves the tint bits into the 0x70 slot of TintedIcon's second
        // argument; for example, 0x4 becomes 0x20.
        AppComponents.INSTANCE.TintedIcon(null, tint, null, composer, changed << 3 & 0x70 | 0xC00, 5);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
