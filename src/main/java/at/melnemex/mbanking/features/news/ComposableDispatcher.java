/*
 * Wraps a text value, a flags value and a selector so they can be invoked as a two-argument
 * composable callback: invoke takes the Composer and an Integer, then forwards the composer,
 * adjusted flags and text to one of four text composables picked by the selector.
 */
package at.melnemex.mbanking.features.news;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.splash.SplashComposables;
import at.melnemex.mbanking.ui.component.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int index;
    public final String text;

    /**
     * The second int becomes the selector and the first the flags, the reverse of the order in
     * which the fields are listed.
     */
    public ComposableDispatcher(String text, int i, int i2) {
        this.index = i2;
        this.text = text;
        this.flags = i;
    }


    public final int flags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets the lowest flag bit before updateChangedFlags runs, e.g. flags 6
                // become 7.
                org.chromium.support_lib_boundary.util.b_2.f(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            case 1:
                com.google.mlkit.vision.common.internal.d_2.c(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            case 2:
                SplashComposables.TextContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
            // Any selector other than 0, 1 or 2 lands here.
            default:
                UiComponents.TextContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.text);
                return Unit.INSTANCE;
        }
    }
}
