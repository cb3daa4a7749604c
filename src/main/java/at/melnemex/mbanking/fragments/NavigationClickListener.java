/*
 * Handles clicks for AdviserFragment by action id. Id 0 opens the finder aimed at the adviser's
 * branch, 1 opens the dialer with the adviser's phone number, 2 opens the finder with no target,
 * and any other id opens this app's page in a store app. Missing target apps are reported with a
 * Snackbar instead of a crash.
 */
package at.melnemex.mbanking.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderActivity;
import at.melnemex.mbanking.interfaces.FinderCom;
import at.melnemex.mbanking.interfaces.PoiType;

import com.google.android.material.snackbar.Snackbar;

/**
 * Listens for click events from the fragment layout.
 */
public final class NavigationClickListener implements View.OnClickListener {

	public final AdviserFragment owner;
	public final int callbackActionId;

	public NavigationClickListener(AdviserFragment parent, int actionId) {
		this.callbackActionId = actionId;
		this.owner = parent;
	}

	@Override
	public final void onClick(final View view) {
		switch (callbackActionId) {
			case 0:
				AdviserFragment fragment = this.owner;
				Intent intent = new Intent(fragment.getActivity(), FinderActivity.class);
				// The point of interest is passed as a PoIId of the adviser's branch id with type
				// BRANCH, under the intentParamPoI key.
				intent.putExtra("intentParamPoI", new FinderCom.PoIId(fragment.adviser.getBranchId(), PoiType.BRANCH));
				fragment.startActivity(intent);
				return;
			case 1:
				AdviserFragment owner = this.owner;
				// ACTION_DIAL only fills in the number, and the user still starts the call.
				Uri telUri = Uri.parse("tel:" + owner.adviser.getMachineReadablePhoneNumber());
				Intent dialerIntent = new Intent(Intent.ACTION_DIAL, telUri);
				// Checking resolveActivity first means a device without a dialer gets a Snackbar
				// instead of an ActivityNotFoundException.
				if (owner.getActivity().getPackageManager().resolveActivity(dialerIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
					owner.startActivity(dialerIntent);
				} else {
					Snackbar.make(view, R.string.error_dialer_not_available, Snackbar.LENGTH_LONG).show();
				}
				return;
			case 2:
				Fragment f = this.owner;
				f.startActivity(new Intent(f.getActivity(), FinderActivity.class));
				return;
			default:
				Fragment host = this.owner;
				// The market scheme needs an installed store app. If none handles the intent,
				// startActivity throws and the catch shows a Snackbar.
				Uri uri = Uri.parse("market://details?id=" + host.getActivity().getPackageName());
				Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
				try {
					host.startActivity(intent2);
				} catch (ActivityNotFoundException cause) {
					Snackbar.make(view, host.getString(R.string.error_google_play_not_found), Snackbar.LENGTH_LONG).show();
				}
				return;
		}
	}
}
