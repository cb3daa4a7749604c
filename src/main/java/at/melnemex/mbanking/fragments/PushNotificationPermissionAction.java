/*
 * Maps the two buttons of a notification-permission prompt in PushNotificationFragment to actions,
 * chosen by the code given at construction. With code 0 the primary button closes the activity and
 * the secondary does nothing; with any other code the primary button starts the system request for
 * POST_NOTIFICATIONS and the secondary closes the activity.
 */
package at.melnemex.mbanking.fragments;

public final class PushNotificationPermissionAction
        implements ActionCallbacks {


    public final int action;
    public final PushNotificationFragment fragment;

    public PushNotificationPermissionAction(PushNotificationFragment fragment,
                                            int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onPrimaryAction() {
        // Code 0: primary only finishes the activity; other codes ask for the permission.
        switch (this.action) {
            case 0:
                fragment.requireActivity().finish();
                break;
            default:
                // The runtime permission name for posting notifications, passed to the fragment's
                // permission launcher.
                final String permission = "android.permission.POST_NOTIFICATIONS";

                this.fragment.permissionLauncher.launch(permission);
                break;
        }
    }

    @Override
    public void onSecondaryAction() {
        // Code 0 leaves the dialog's secondary button without effect; any other code closes the
        // activity.
        switch (this.action) {
            case 0: /* noop */
                break;
            default:
                fragment.requireActivity().finish();
                break;
        }
    }
}
