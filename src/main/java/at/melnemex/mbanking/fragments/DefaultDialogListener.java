package at.melnemex.mbanking.fragments;

/**
 * The listener of a message dialog whose buttons only close it (a notice, or a dialog with no
 * listener and no ActionCallbacks host). kind tells the callers apart (0 MessageDialogFragment's
 * fallback, 1 the "deletion not allowed" notice); neither button does more than the dialog's own
 * dismiss.
 */
public final class DefaultDialogListener implements ActionCallbacks {
    public final int kind;

    public DefaultDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPrimaryAction() {
        // The dialog closes itself; nothing else happens.
    }

    @Override
    public void onSecondaryAction() {
        // The dialog closes itself; nothing else happens.
    }
}
