/*
 * Serves TransferDetailFragment's RxJava chains as both a Consumer and an Action, with the mode
 * picking what accept does. Mode 0 shows the progress layout and hides the details, and run undoes
 * this, so the two bracket a load. Mode 2 takes the loaded accounts, binds the transfer to its
 * settlement account, and fills the info box with a style for the transfer state and a list of the
 * transfer's errors. Any other mode accepts the value and does nothing.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Error;
import at.melnemex.mbanking.models.TransferState;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TransferCallback implements
		io.reactivex.functions.Consumer, io.reactivex.functions.Action {
	public final TransferDetailFragment fragment;
	/**
	 * Selects the branch in accept; run ignores it.
	 */
	public final int mode;

	public TransferCallback(TransferDetailFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void accept(Object p1) {
		switch(mode) {
			case 0: {
				TransferDetailFragment f = fragment;
				f.progressLayout.setVisibility(View.VISIBLE);
				f.detailsLayout.setVisibility(View.GONE);
			} break;
			case 2: {
				List<Account> result = (List<Account>)p1;
				TransferDetailFragment f = fragment;
				// Copied into a new list, so the fragment keeps its own list apart from the
				// emitted one.
				f.accounts = new ArrayList<>(result);
				// The settlement account may be missing from the loaded list; then the transfer
				// is not bound and the repeat button is hidden.
				Account account = f.accountService.findAccountByNumber(
						f.transfer.getSettlementAccount(), f.accounts);
				if (account != null) {
					f.transferWidget.bindTransfer(account, f.transfer);
				}
				// The repeat button gets the fragment as its listener only when the account was
				// found and is transferable; otherwise it is hidden.
				if (account != null && account.getTransferable()) {
					f.repeatOrderButton.setOnClickListener(f);
				} else {
					f.repeatOrderButton.setVisibility(View.GONE);
				}

				List<Error> templateErrors = f.transfer.getErrors();
				StringBuilder sb = new StringBuilder();
				// Title colour and text, icon and background follow the state. A state that
				// matches none of the five cases below leaves the info box as it was.
				TransferState transferState = TransferState.findByCode(f.transfer.getState());
				if (TransferState.ACCEPTED.equals(transferState)) {
					f.infoBox.setTitle(f.requireContext().getResources().getColor(R.color.infobox_text_color_accepted, f.requireContext().getTheme()), f.getString(R.string.transfer_infobox_submit_title));
					f.infoBox.setStatusIcon(R.drawable.icon_circle_check, f.getResources().getColor(R.color.infobox_icon_color_accepted, f.requireContext().getTheme()));
					f.infoBox.setBackgroundColor(f.getResources().getColor(R.color.infobox_background_color_accepted, f.requireContext().getTheme()));
				} else if (TransferState.EXECUTED.equals(transferState)) {
					f.infoBox.setTitle(f.requireContext().getResources().getColor(R.color.infobox_text_color_executed, f.requireContext().getTheme()), f.getString(R.string.transfer_infobox_order_executed));
					f.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck, f.getResources().getColor(R.color.infobox_icon_color_executed, f.requireContext().getTheme()));
					f.infoBox.setBackgroundColor(f.getResources().getColor(R.color.infobox_background_color_executed, f.requireContext().getTheme()));
				} else if (TransferState.FAILED.equals(transferState)) {
					f.infoBox.setTitle(f.requireContext().getResources().getColor(R.color.infobox_text_color_failed, f.requireContext().getTheme()), f.getString(R.string.sepa_error_main));
					f.infoBox.setStatusIcon(R.drawable.icon_circle_alert, f.getResources().getColor(R.color.infobox_icon_color_failed, f.requireContext().getTheme()));
					f.infoBox.setBackgroundColor(f.getResources().getColor(R.color.infobox_background_color_failed, f.requireContext().getTheme()));
				} else if (TransferState.DELETED.equals(transferState)) {
					f.infoBox.setTitle(f.requireContext().getResources().getColor(R.color.infobox_text_color_deleted, f.requireContext().getTheme()), f.getString(R.string.transfer_infobox_order_deleted));
					f.infoBox.setStatusIcon(R.drawable.icon_circle_error, f.getResources().getColor(R.color.infobox_icon_color_deleted, f.requireContext().getTheme()));
					f.infoBox.setBackgroundColor(f.getResources().getColor(R.color.infobox_background_color_deleted, f.requireContext().getTheme()));
				} else if (TransferState.DELAYED.equals(transferState)) {
					f.infoBox.setTitle(f.requireContext().getResources().getColor(R.color.infobox_text_color_delayed, f.requireContext().getTheme()), f.getString(R.string.transfer_infobox_order_delayed));
					f.infoBox.setStatusIcon(R.drawable.icon_circle_waiting, f.getResources().getColor(R.color.infobox_icon_color_delayed, f.requireContext().getTheme()));
					f.infoBox.setBackgroundColor(f.getResources().getColor(R.color.infobox_background_color_delayed, f.requireContext().getTheme()));
				}
				// Each error becomes "description (id)" on its own line, and trim drops the final
				// newline. For the errors ("Limit exceeded", 17) and ("Account locked", 4), the
				// text is "Limit exceeded (17)" and "Account locked (4)" on two lines.
				if (templateErrors != null && templateErrors.size() > 0) {
					for (Error e : templateErrors) {
						sb.append(e.getErrorDescription());
						sb.append(" (");
						sb.append(e.getErrorId());
						sb.append(")\n");
					}
					f.infoBox.setDescription(sb.toString().trim());
				} else {
					// A null or empty error list clears the description.
					f.infoBox.setDescription(null);
				}
			} break;
			default: {
				// errors are not shown here
			} break;
		}
	}

	@Override
	public void run() {
		// Reverses mode 0: hides the progress layout and shows the details again.
		TransferDetailFragment f = fragment;
		f.progressLayout.setVisibility(View.GONE);
		f.detailsLayout.setVisibility(View.VISIBLE);
	}
}
