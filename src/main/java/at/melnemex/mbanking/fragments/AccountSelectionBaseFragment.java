/*
 * Base fragment for a screen that picks a source account and offers a delete action through the
 * options menu. A picker result with request code 1 passes the chosen account number to the view
 * model. The delete menu item opens a confirmation dialog that the user cannot dismiss without
 * choosing a button. Once the view exists, seven LiveData streams of the view model are observed,
 * each by its own FragmentChangeObserver, told apart by modes 0 to 6. The viewModel field must
 * hold a BaseViewModel before onActivityResult or onViewCreated runs, because both cast it.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.viewmodel.PushSettingsActions;
import at.melnemex.mbanking.viewmodel.BaseViewModel;

public abstract class AccountSelectionBaseFragment extends Hilt_AccountSelectionBaseFragment {

	/**
	 * Typed as PushSettingsActions but cast to BaseViewModel at every use, so assigning any other
	 * implementation fails with a ClassCastException at the first cast.
	 */
	public PushSettingsActions viewModel;


	public AccountSelectionBaseFragment() {
	}


	// -------------------//
	// -- overrides --//
	// -------------------//

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and results without an intent are ignored, only request code 1 is
		// handled, and an intent without extras is dropped instead of reaching the view model.
		if (data != null && resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				if (data.getExtras() != null) {
					String accountNumber = data.getExtras().getString("accountNumberSelection");
					((BaseViewModel) this.viewModel).selectSourceAccount(accountNumber);
				}
			}
		}
	}


	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.menu_delete_push_alert, menu);

		MenuItem deleteMenu = menu.findItem(R.id.menu_delete_push_alert);
		// Alpha 255 draws the icon fully opaque, and the item is enabled unconditionally every
		// time the menu is built.
		deleteMenu.getIcon().setAlpha(255);
		deleteMenu.setEnabled(true);
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The delete item opens the confirmation dialog and consumes the event by returning true;
		// every other item falls through to the default handling.
		if (item.getItemId() == R.id.menu_delete_push_alert) {
			MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
					getString(R.string.pushnotifications_delete_dialog_title),
					getString(R.string.pushnotifications_delete_dialog_text),
					getString(R.string.pushnotifications_delete_dialog_positive),
					getString(R.string.pushnotifications_delete_dialog_negative));
			// Not cancelable, so back or an outside tap cannot close it; only the two buttons do,
			// and the answer goes to an AdviserDialogListener in mode 0.
			dialog.setCancelable(false);
			dialog.listener = new AdviserDialogListener(this, 0);
			dialog.show(getChildFragmentManager(), "delete");
			return true;
		}
		return (super.onOptionsItemSelected(item));
	}


	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The registrations below use the view lifecycle owner, so the observers are removed when
		// the view is destroyed and do not pile up when it is recreated.
		super.onActivityCreated(savedInstanceState);
		((BaseViewModel) this.viewModel).networkSignal.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 0));
		((BaseViewModel) this.viewModel).accountsLive.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 1));
		((BaseViewModel) this.viewModel).validationSignal.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 2));
		((BaseViewModel) this.viewModel).loadingSignal.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 3));
		((BaseViewModel) this.viewModel).errorSignal.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 4));
		((BaseViewModel) this.viewModel).accountSignal.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 5));
		((BaseViewModel) this.viewModel).successSignal.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 6));
	}


	/**
	 * Hook for subclasses to react to a chosen account; nothing in this class calls it.
	 */
	public abstract void onAccountSelected(Account account);
}
