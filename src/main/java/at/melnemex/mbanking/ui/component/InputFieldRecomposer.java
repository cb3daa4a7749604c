/*
 * Stores the arguments of one WebViewContent call and replays the call when invoked with a
 * Composer, ignoring the int argument.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldRecomposer implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String url;
    public final int changed;
    public final int defaults;

    public InputFieldRecomposer(Modifier modifier, boolean enabled, String url, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.url = url;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the change flags get the force bit before updateChangedFlags; defaults is passed
        // through as is, so the same parameters fall back to their defaults as in the original
        // call.
        WebViewComposables.WebViewContent(this.modifier, this.enabled, this.url, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
