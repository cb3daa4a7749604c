/*
 * Click handler shared by the alert dialog parts, selected by $r8$classId over the same
 * AlertDialogProperties. Every variant calls onDismiss first when it is set. Variant 1 then calls
 * onNegative if it is present, and any variant other than 0 or 1 then calls onPositive.
 * DialogButtonsContent uses variant 1 for the negative button and variant 2 for the positive one,
 * so the dialog is dismissed before the chosen callback runs.
 */
package at.melnemex.mbanking.ui.component.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of the alert dialog: dismisses it and, depending on the variant, runs the
 * negative or positive callback.
 */
public final class DialogDismissAction implements Function0 {

    public final AlertDialogProperties $dialog;
    public final int $r8$classId;

    public DialogDismissAction(AlertDialogProperties dialog, int classId) {
        this.$r8$classId = classId;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // Variant 0 only dismisses, so a null onDismiss makes the click a no-op.
                Function0 onDismiss = this.$dialog.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onDismiss = this.$dialog.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                Function0 onNegative = this.$dialog.onNegative;
                if (onNegative != null) {
                    onNegative.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDismiss = this.$dialog.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                this.$dialog.onPositive.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
