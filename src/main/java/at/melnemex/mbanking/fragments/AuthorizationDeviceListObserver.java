/*
 * Applies view-model results to the authorization-device list, and the mode fixed at construction
 * decides what a result means. In mode 0 a result is the full device list: kind 1 replaces the
 * adapter contents, and kind 2 is an error. An expired session reopens the splash screen and any
 * other error shows a generic toast; both paths finish the activity. In any other mode, kind 1
 * carries one deleted device, which is removed from the adapter by id, and kind 2 is a failed
 * deletion. Other kinds are ignored.
 */
package at.melnemex.mbanking.fragments;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.adapters.AuthorizationDeviceAdapter;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.backend.BackendErrorCode;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.viewmodel.common.Result2;

import java.util.ArrayList;
import java.util.Collection;

public final class AuthorizationDeviceListObserver implements Observer<Result2<?>> {

	public final int							mode;
	public final AuthorizationDeviceListFragment fragment;


	public AuthorizationDeviceListObserver(final AuthorizationDeviceListFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}


	@Override
	public final void onChanged(@Nullable
	final Result2<?> result2) {
		final AuthorizationDeviceListFragment fragment = this.fragment;
		int mode = this.mode;
		switch (mode) {
		case 0:
			if (MonthHelpers.isEqual(1, result2.kind)) {
				// Clearing and refilling the same list object keeps the adapter's reference valid,
				// and notifyDataSetChanged then rebinds every row.
				this.fragment.adapter.devices.clear();
				this.fragment.adapter.devices.addAll((Collection<? extends AuthorizationDevice>)result2.data);
				this.fragment.adapter.notifyDataSetChanged();

			} else if (MonthHelpers.isEqual(2, result2.kind)) {
				AuthorizationDeviceListFragment.LOG.getClass();
				ResultException serviceException = ErrorUtils.asServiceException(result2.error);
				// Only a backend status code that maps to the session-expired code goes to the
				// splash screen; a non-service error or any other code takes the toast branch.
				if (serviceException != null && BackendErrorCode.CODE_E_SESSION_EXPIRED == BackendErrorCode.getByStatusCode(serviceException.result.getCode())) {
					ComposeScreensContainerActivity.Companion.getClass();
					DrawerRouter.openScreen(fragment.getActivity(), "Splash Screen",
							DrawerItemIdentifier.News.INSTANCE, true);
					// Finishing after opening the new screen takes this activity off the back
					// stack so the user cannot return to the stale list.
					fragment.getActivity().finish();
				} else {
					io.github.muddz.styleabletoast.StyleableToast toast = io.github.muddz.styleabletoast.StyleableToast.makeText(
							fragment.requireContext(), fragment.getString(R.string.alert_generic_unknown_error),
							1, R.style.stylabletoast_error);
					toast.show();
					fragment.getActivity().finish();
				}
			}
			break;
		default:
			if (MonthHelpers.isEqual(1, result2.kind)) {
				final AuthorizationDeviceAdapter adapter = this.fragment.adapter;
				AuthorizationDevice deleted = (AuthorizationDevice)result2.data;
				ArrayList<AuthorizationDevice> devices = adapter.devices;
				// The counter tracks the row index so that notifyItemRemoved updates just that
				// row; a match on the third device removes index 2.
				int counter = 0;
				for (AuthorizationDevice device : devices) {
					if (org.apache.commons.lang3.StringUtils.equals(device.id, deleted.id)) {
						// The break right after the removal stops iteration over the modified
						// list, which would otherwise risk a ConcurrentModificationException on
						// the next step.
						devices.remove(device);
						adapter.notifyItemRemoved(counter);
						break;
					}
					++counter;
				}
				// The success toast appears whether or not any id matched.
				MonthHelpers.showToast(fragment.requireContext(), 1, R.style.stylabletoast_info,
						this.fragment.getString(R.string.authorizationdevice_delete_success));

			}

			if (MonthHelpers.isEqual(2, result2.kind)) {
				MonthHelpers.showToast(fragment.requireContext(), 1, R.style.stylabletoast_error,
						this.fragment.getString(R.string.authorizationdevice_delete_error));
				// Rebinding every row from the unchanged list redraws the row that the user
				// swiped.
				this.fragment.adapter.notifyDataSetChanged();
			}
		}

	}
}
