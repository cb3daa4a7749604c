package at.melnemex.mbanking.ui.component.dialog;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of one of the dialog's text buttons, as a composable lambda: kind 0 shows the
 * negative text, any other kind the positive text (AlertDialogButtonTextKt draws it).
 */
public final class AlertDialogButtonText implements Function3 {
    public final AlertDialogProperties dialog;
    public final int kind;

    public AlertDialogButtonText(AlertDialogProperties dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Nothing here changes between compositions but the dialog, so a skippable call skips.
        if ((changed & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlertDialogButtonTextKt.AlertDialogButtonText(rowScope, this.kind, this.dialog, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
