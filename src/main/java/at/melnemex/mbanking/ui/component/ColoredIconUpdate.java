package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of one of AppIcons' tinted icons with the arguments it ran with; the kind picks the
 * icon.
 */
public final class ColoredIconUpdate implements Function2 {
    public final AppIcons icons;
    public final Modifier modifier;
    public final long color;
    public final String contentDescription;
    public final int flags;
    public final int kind;

    public ColoredIconUpdate(AppIcons icons, Modifier modifier, long color, String contentDescription, int flags, int kind) {
        this.icons = icons;
        this.modifier = modifier;
        this.color = color;
        this.contentDescription = contentDescription;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 forces the replayed call to recompose.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                this.icons.SecondaryPDFIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 1:
                this.icons.SettingIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 2:
                this.icons.SearchIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 3:
                this.icons.RemoveIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 4:
                this.icons.FinancialOverviewIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 5:
                this.icons.OrderBook(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 6:
                this.icons.DrawerIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            case 7:
                this.icons.BackIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
            default:
                this.icons.CircleAlertIcon(this.modifier, this.color, this.contentDescription, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
