package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of AppIcons' icons with optional arguments (kind 0 the right arrow, any other the done
 * icon), with the arguments and the defaults mask they ran with.
 */
public final class DefaultableIconUpdate implements Function2 {
    public final AppIcons icons;
    public final Modifier modifier;
    public final long color;
    public final String contentDescription;
    public final int flags;
    public final int defaults;
    public final int kind;

    public DefaultableIconUpdate(AppIcons icons, Modifier modifier, long color, String contentDescription, int flags, int defaults, int kind) {
        this.icons = icons;
        this.modifier = modifier;
        this.color = color;
        this.contentDescription = contentDescription;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        if (this.kind == 0) {
            this.icons.RightArrowIcon(this.modifier, this.color, this.contentDescription, composer, changed, this.defaults);
        } else {
            this.icons.DoneIcon(this.modifier, this.color, this.contentDescription, composer, changed, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
