/*
 * Builds an alert dialog from a title, a message and positive-button text stored in the fragment
 * arguments, and passes the button click on to an optional clickListener. Create it through
 * newInstance so the arguments Bundle exists, because onCreateDialog reads it without a null
 * check.
 */
package at.melnemex.mbanking.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferDialogClickListener;

public class ConfirmationDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.alertDialogStyle);
		final String title = getArguments().getString("title");
		final String message = getArguments().getString("message");
		final String positiveButton = getArguments().getString("positiveButton");
		// The dialog copies the fragment's own cancelable setting. Passing this fragment as the
		// button listener routes clicks to onClick below.
		return builder
				.setCancelable(isCancelable())
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButton, this)
				.create();
	}

	/**
	 * Set by the caller after newInstance. It is not part of the arguments, and clicks are ignored
	 * while it is null.
	 */
	public TransferDialogClickListener clickListener;

	public static ConfirmationDialogFragment newInstance(final String message, final String positiveButton) {
		Bundle args = new Bundle();
		// The title is always null, so dialogs made by newInstance show no title.
		args.putString("title", null);
		args.putString("message", message);
		args.putString("positiveButton", positiveButton);

		ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int position) {
		// With no listener, the click does nothing beyond the dialog's default dismissal.
		if (clickListener != null) {
			clickListener.onClick(dialog, position);
		}
	}
}
