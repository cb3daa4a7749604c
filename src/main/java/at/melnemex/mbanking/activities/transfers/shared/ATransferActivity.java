/*
 * Serves as the base for transfer screens. It implements the callbacks the transfer fragments call
 * for dialogs, keyboard, date picking and navigation. Through onAttachFragment it keeps the
 * attached TransferFragment in currentFragment, to which back presses and picked dates are routed.
 * Fragments set or clear cancelPending, and this flag decides whether leaving through the home
 * button asks for confirmation. The session is checked in onCreate and again in onResume, and the
 * screen finishes whenever none is active.
 */
package at.melnemex.mbanking.activities.transfers.shared;

import a0.DatePickerFragment;
import a0.TransferFragment;
import a0.ConfirmFreeFragment;
import a0.TransferActivityCallbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinancialOverviewActivity;
import at.melnemex.mbanking.activities.SplashActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.entitymanager.EntityManager;

import d0.DateBoundaries;

import java.util.Calendar;

import w.AlertDialogFragment;
import w.InfoDialogFragment;

import y0.ChangeNotifier;

// Extension of MelneMexBaseActivity with callback implementations
public abstract class ATransferActivity extends MelneMexBaseActivity implements TransferActivityCallbacks, InfoDialogFragment.Listener {
	/**
	 * When true, leaving asks for confirmation. It is reset in onCreate and cleared when the
	 * cancel is confirmed.
	 */
	public boolean cancelPending;
	// Last alert dialog shown by this activity.
	public AlertDialogFragment alertDialog;
	// Reference to current showing transfer fragment.
	public TransferFragment currentFragment;

	@Override
	public void showInfoDialog(DateBoundaries dateData) {
		// Without date data, the dialog is shown with no arguments.
		InfoDialogFragment info = new InfoDialogFragment();

		if (dateData != null) {
			Bundle arguments = dateData.toBundle();

			info.setArguments(arguments);
		}

		info.show(this.getSupportFragmentManager(), InfoDialogFragment.TAG);
	}

	@Override
	public void showNotPossibleAlert(int message) {
		alertDialog = AlertDialogFragment.newInstance(null, getString(message), getString(R.string.alert_transfer_not_possible_button), null);
		// Not cancelable, so the user can only press the button, and that finishes the whole
		// screen.
		alertDialog.setCancelable(false);
		alertDialog.listener = new AlertDialogFragment.Listener() {
			@Override
			public void onPositiveClick() {
				ATransferActivity.this.finish();
			}

			@Override
			public void onNegativeClick() {
			}
		};
		alertDialog.show(this.getSupportFragmentManager(), AlertDialogFragment.TAG);
	}

	@Override
	public void confirmCancel() {
		// Asks only when a cancel is pending and the current form is not a ConfirmFreeFragment.
		// For example, cancelPending true with a ConfirmFreeFragment showing finishes at once.
		if (!(currentFragment instanceof ConfirmFreeFragment) && cancelPending) {
			alertDialog = AlertDialogFragment.newInstance(
					this.getString(R.string.alert_cancel_transfer_title),
					this.getString(R.string.alert_cancel_transfer_description),
					this.getString(R.string.alert_button_ok),
					this.getString(R.string.transfer_btn_abort)
			);
			alertDialog.listener = new AlertDialogFragment.Listener() {
				@Override
				public void onPositiveClick() {
					// The flag is cleared before finishing.
					cancelPending = false;
					ATransferActivity.this.finish();
				}

				@Override
				public void onNegativeClick() {
				}
			};

			alertDialog.show(this.getSupportFragmentManager(), AlertDialogFragment.TAG);
		} else {
			finish();
		}
	}

	@Override
	public void onDatePicked(Calendar pickedDate) {
		// Ignored unless the current form is a DatePickerFragment. The order is: store the date in
		// the form, notify change listeners, inform the presenter, then display the date.
		if (currentFragment != null && currentFragment instanceof DatePickerFragment) {
			DatePickerFragment datePickerFragment = (DatePickerFragment) currentFragment;
			datePickerFragment.transferForm.setDate(pickedDate);
			((ChangeNotifier.Impl) datePickerFragment.dateChangeNotifier).notifyChange();
			datePickerFragment.presenter.onDateChanged();
			datePickerFragment.showDate(pickedDate);
		}
	}

	public void startActivityAndFinish(Class<? extends ATransferActivity> cls) {
		startActivity(new Intent(this, cls));
		finish();
	}

	@Override
	public void clearCancelPending() {
		cancelPending = false;
	}

	@Override
	public void setCancelPending() {
		cancelPending = true;
	}

	@Override
	public void goToFinancialOverview() {
		startActivity(new Intent(this, FinancialOverviewActivity.class));
		finish();
	}

	@Override
	public void showKeyboard() {
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// This is a toggle, so if the keyboard is already shown this call hides it.
			imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		}
	}

	@Override
	public void hideKeyboard() {
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void restartToSplash() {
		finish();

		Intent intent = new Intent(this, SplashActivity.class);
		// If SplashActivity is already in the task, the activities above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// This local variable shadows the field and looks up whatever fragment sits in the
		// container, so results reach it even when it is not a TransferFragment.
		Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.content);
		if (currentFragment != null) {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttachFragment(@NonNull Fragment fragment) {
		super.onAttachFragment(fragment);

		// Only TransferFragment instances are tracked, so attaching a dialog fragment does not
		// replace the current form.
		if (fragment instanceof TransferFragment) {
			currentFragment = (TransferFragment) fragment;
		}
	}

	@Override
	public void onBackPressed() {
		// Expects a TransferFragment to have been attached already, since currentFragment is
		// dereferenced without a check.
		currentFragment.handleBackPress();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cancelPending = false;
		// finish() does not stop onCreate, so subclasses repeat this check before setting up their
		// layout.
		if (!EntityManager.getInstance().hasActiveSession()) {
			finish();
		}
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar up arrow goes through the same confirmation path as a cancel.
			case android.R.id.home:
				confirmCancel();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The session can end while the screen is in the background. isFinishing() keeps finish()
		// from being called a second time.
		if (!EntityManager.getInstance().hasActiveSession() && !isFinishing()) {
			finish();
		}
	}
}
