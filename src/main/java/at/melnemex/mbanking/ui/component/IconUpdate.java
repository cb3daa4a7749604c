package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of one of AppIcons' untinted icons with the arguments it ran with; the kind picks the
 * icon.
 */
public final class IconUpdate implements Function2 {
    public final AppIcons icons;
    public final Modifier modifier;
    public final String contentDescription;
    public final int flags;
    public final int kind;

    public IconUpdate(AppIcons icons, Modifier modifier, String contentDescription, int flags, int kind) {
        this.icons = icons;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                this.icons.BuySecurityIcon(this.modifier, this.contentDescription, composer, changed);
                break;
            case 1:
                this.icons.PDFIcon(this.modifier, this.contentDescription, composer, changed);
                break;
            case 2:
                this.icons.SellSecurityIcon(this.modifier, this.contentDescription, composer, changed);
                break;
            default:
                this.icons.CopyIcon(this.modifier, this.contentDescription, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
