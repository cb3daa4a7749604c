/*
 * Handles clicks on an alert dialog's buttons. Variant 0 runs the dialog's onPositive, variant 1
 * its onDismiss, and any other value its onNegative. In each case the handler then calls onConfirm
 * and hides the dialog by setting visibleState to false.
 */
package at.melnemex.mbanking.errors;

import androidx.compose.runtime.MutableState;

import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonClickHandler implements Function0 {
    // selects which of the dialog's callbacks invoke() runs
    public final int variant;
    public final AlertDialogProperties dialog;
    public final Function0 onConfirm;
    public final MutableState visibleState;

    public DialogButtonClickHandler(AlertDialogProperties dialog, Function0 onConfirm, MutableState visibleState, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // In every case the order is the dialog's own callback, then onConfirm, then hiding. If an
        // earlier callback throws, the later steps do not run and the dialog stays visible.
        switch (this.variant) {
            case 0:
                this.dialog.onPositive.invoke();
                this.onConfirm.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.dialog.onDismiss.invoke();
                this.onConfirm.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.dialog.onNegative.invoke();
                this.onConfirm.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
