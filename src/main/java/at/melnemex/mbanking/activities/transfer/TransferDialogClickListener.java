/*
 * Handles a click in one of the fragment's dialogs, where kind fixes how owner and payload are
 * read. For kinds 0 to 4, owner is the TransferNewFragment and payload is a holder whose array is
 * indexed by the clicked position; the chosen value goes to the view model before the dialog is
 * dismissed. Kind 5 passes a list, and any other kind treats owner as a backend error code and
 * payload as the activity.
 */
package at.melnemex.mbanking.activities.transfer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.backend.BackendErrorCode;

import java.util.ArrayList;

/**
 * Helper class to handle click on different objects in popups of the fragment.
 */
public final class TransferDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public TransferDialogClickListener(final int kind, final Object owner, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.kind) {
            case 0:
                ((TransferNewFragment) this.owner).viewModel.onSecondaryIdTypeSelected(((SecondaryIdTypeHolder) this.payload).secondaryIdTypes[which]);
                dialog.dismiss();
                break;
            case 1:
                ((TransferNewFragment) this.owner).viewModel.onIntervalSelected(((StandingOrderIntervalHolder) this.payload).intervals[which]);
                dialog.dismiss();
                break;
            case 2:
                ((TransferNewFragment) this.owner).viewModel.setRemainingCredit(((StandingOrderRemainingCreditTypeHolder) this.payload).remainingCreditTypes[which]);
                dialog.dismiss();
                break;
            case 3:
                ((TransferNewFragment) this.owner).viewModel.onDayOfMonthSelected(((StandingOrderDayOfMonthHolder) this.payload).days[which]);
                dialog.dismiss();
                break;
            case 4:
                ((TransferNewFragment) this.owner).viewModel.setWeekDay(((StandingOrderWeekDayHolder) this.payload).weekDays[which]);
                dialog.dismiss();
                break;
            case 5:
                ((TransferNewFragment) this.owner).viewModel.onMonthsSelected((ArrayList) payload);
                dialog.cancel();
                break;
            default:
                // -1 is DialogInterface.BUTTON_POSITIVE. The codes are compared by reference, so
                // only these exact instances open the splash screen through DrawerRouter with the
                // News item; any other button or code does nothing.
                if (which == -1 && (
                        BackendErrorCode.CODE_FATAL == owner
                                || BackendErrorCode.CODE_E_SESSION_EXPIRED == owner
                                || BackendErrorCode.CODE_E_UPDATE_REQUIRED == owner
                                || BackendErrorCode.CODE_ERROR_HOST == owner)) {
                    DrawerRouter.openScreen((FragmentActivity) payload, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
                }
        }
    }
}
