/*
 * Runs the primary or secondary action of a fragment popup, chosen by the kind set at
 * construction. Kinds 0 to 5 each have their own case. Any other value forwards true for the
 * primary action and false for the secondary one to onInstantToggled.
 */
package at.melnemex.mbanking.activities.transfer;

import android.content.Intent;
import android.net.Uri;

import at.melnemex.mbanking.fragments.ActionCallbacks;
import at.melnemex.mbanking.services.session.SessionManager;

/**
 * Helper class to handle click on different objects in popups of the fragment.
 */
public final class TransferActionListener implements ActionCallbacks {
    public final TransferNewFragment fragment;
    public final int kind;

    public TransferActionListener(final TransferNewFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPrimaryAction() {
        Intent intent;
        switch (this.kind) {
            case 0:
                this.fragment.getActivity().finish();
                break;
            case 1:
                // Kinds 1 and 2 both open the system app-details settings screen for this app's
                // own package, built as a package URI with no fragment part.
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", this.fragment.getContext().getPackageName(), (String) null));
                this.fragment.startActivity(intent);
                break;
            case 2:
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", this.fragment.getContext().getPackageName(), (String) null));
                this.fragment.startActivity(intent);
                break;
            case 3:
                // The screen closes only when KYC state blocks transactions; otherwise the primary
                // action does nothing.
                if (this.fragment.viewModel.kycStateData.isTransactionBlocked()) {
                    this.fragment.getActivity().finish();
                }
                break;
            case 4:
                this.fragment.requestCameraPermission();
                break;
            case 5:
                this.fragment.requestCameraPermissionRetry();
                break;
            default:
                this.fragment.viewModel.onInstantToggled(true);
                break;
        }
    }

    @Override
    public final void onSecondaryAction() {
        Intent intent;
        switch (this.kind) {
            // Kinds 0, 1, 2, 4 and 5 have no secondary action.
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                break;
            case 3:
                // Opens the session's banking URL through an ACTION_VIEW intent. This assumes
                // sessionService is a SessionManager whose session is set.
                SessionManager sessionManager = (SessionManager) this.fragment.sessionService;
                Uri uri = Uri.parse(sessionManager.session.bankingUrl);
                intent = new Intent("android.intent.action.VIEW", uri);
                this.fragment.startActivity(intent);
                break;
            default:
                this.fragment.viewModel.onInstantToggled(false);
                break;
        }
    }
}
