/*
 * Handles a click on an error dialog's button by first unregistering the dialog from
 * ErrorDialogFragment.instances under its type, then acting on the stored action code. Codes 11,
 * 12 and 13 log the session out and reopen the splash screen on the News item. Code 8 reopens it
 * without logging out, and every other code only unregisters.
 */
package at.melnemex.mbanking.fragments;

import android.content.DialogInterface;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;

/**
 * Button handler for ErrorDialogFragment; action selects what follows the click.
 */
public final class DrawerItemDialogListener implements DialogInterface.OnClickListener {
    public final ErrorDialogFragment host;
    public final int action;

    public DrawerItemDialogListener(ErrorDialogFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ErrorDialogFragment messageDialogFragment2 = this.host;
        // Removal runs for every action code, including those that do nothing else.
        ErrorDialogFragment.instances.remove(messageDialogFragment2.type);
        int action = this.action;
        if (action == 12 || action == 13 || action == 11) {
            ((SessionManager) messageDialogFragment2.sessionManager).logout();
            ComposeScreensContainerActivity.Companion.getClass();
            DrawerRouter.openScreen(messageDialogFragment2.getActivity(), "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
        } else if (action == 8) {
            ComposeScreensContainerActivity.Companion.getClass();
            DrawerRouter.openScreen(messageDialogFragment2.getActivity(), "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
        }
    }
}
