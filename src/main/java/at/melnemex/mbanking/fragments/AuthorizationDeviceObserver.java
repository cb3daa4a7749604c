/*
 * Observer that reacts to result objects for AuthorizationDeviceDetailFragment. One class serves
 * four streams, chosen by kind: 0 for a device list, 1 for a save, 2 for a delete, and any other
 * value for a lock. Each branch checks the result status with MonthHelpers.isEqual against 1 or 2.
 * Status 1 usually finishes the host activity with a result code (1 save, 3 delete, 2 lock).
 * Status 2 shows an error toast or, for the list, may end the screen.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceState;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.backend.BackendErrorCode;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.viewmodel.common.Result2;

import java.util.List;

public final class AuthorizationDeviceObserver implements Observer {

    public final AuthorizationDeviceDetailFragment owner;
    /**
     * Fixed at construction. Values 0, 1 and 2 have their own branches, and every other value
     * falls to the lock branch.
     */
    public final int kind;

    public AuthorizationDeviceObserver(final AuthorizationDeviceDetailFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object input) {
        AuthorizationDeviceDetailFragment owner = this.owner;
        Result2 resource = (Result2) input;
        switch (kind) {
            case 0:
                // With status 1, this counts UNLOCKED devices and returns as soon as a second one
                // is found, leaving firstButton's listener unchanged. For states UNLOCKED, LOCKED,
                // UNLOCKED, the count reaches 2 at the third item and the method returns. With
                // zero or one unlocked device, or a null list, firstButton gets a
                // ButtonClickListener of kind 2.
                if (MonthHelpers.isEqual(1, resource.getStatus())) {
                    List devices = (List) resource.data;
                    if (devices != null) {
                        int unlockedCount = 0;
                        for (Object item : devices) {
                            AuthorizationDevice device = (AuthorizationDevice) item;
                            // More than one unlocked device: the action stays as it is
                            if (AuthorizationDeviceState.UNLOCKED.equals(device.state) && ++unlockedCount > 1) {
                                return;
                            }
                        }
                    }
                    owner.binding.firstButton.setOnClickListener(new ButtonClickListener(owner, 2));
                } else if (MonthHelpers.isEqual(2, resource.getStatus())) {
                    ResultException exception = ErrorUtils.asServiceException(resource.error);
                    // When the error maps to CODE_E_SESSION_EXPIRED, the user is sent to the
                    // splash route with the News drawer item. Any other error, including one that
                    // asErviceException returns as null, shows a generic toast. Both paths finish
                    // the activity.
                    if (exception != null && BackendErrorCode.CODE_E_SESSION_EXPIRED == BackendErrorCode.getByStatusCode(exception.result.getCode())) {
                        DrawerRouter.openScreen(owner.getActivity(), "Splash Screen",
                                DrawerItemIdentifier.News.INSTANCE, true);
                        owner.getActivity().finish();
                    } else {
                        Context context = owner.requireContext();
                        String message = owner.getString(R.string.alert_generic_unknown_error);
                        int style = R.style.stylabletoast_error;
                        io.github.muddz.styleabletoast.StyleableToast.makeText(context, message, 1, style).show();
                        owner.getActivity().finish();
                    }
                }
                return;
            case 1:
                if (MonthHelpers.isEqual(1, resource.getStatus())) {
                    // The returned device is stored on the fragment before the activity finishes
                    // with result 1.
                    owner.device = (AuthorizationDevice) resource.data;
                    owner.getActivity().setResult(1);
                    owner.getActivity().finish();
                } else {
                    // Unlike the delete and lock branches, this shows the save error for every
                    // status other than 1, not only for status 2.
                    Context context = owner.requireContext();
                    String message = owner.getString(R.string.authorizationdevice_save_error);
                    MonthHelpers.showToast(context, 1, R.style.stylabletoast_error, message);
                }
                return;
            case 2:
                if (MonthHelpers.isEqual(1, resource.getStatus())) {
                    // Statuses other than 1 and 2 fall through both checks with no effect.
                    owner.getActivity().setResult(3);
                    owner.getActivity().finish();
                }
                if (MonthHelpers.isEqual(2, resource.getStatus())) {
                    Context context = owner.requireContext();
                    String message = owner.getString(R.string.authorizationdevice_delete_error);
                    MonthHelpers.showToast(context, 1, R.style.stylabletoast_error, message);
                }
                return;
            default:
                // The lock branch finishes with result code 2, so the caller can tell it apart
                // from save (1) and delete (3).
                if (MonthHelpers.isEqual(1, resource.getStatus())) {
                    owner.getActivity().setResult(2);
                    owner.getActivity().finish();
                }
                if (MonthHelpers.isEqual(2, resource.getStatus())) {
                    Context context = owner.requireContext();
                    String message = owner.getString(R.string.authorizationdevice_lock_error);
                    MonthHelpers.showToast(context, 1, R.style.stylabletoast_error, message);
                }
                return;
        }
    }
}
