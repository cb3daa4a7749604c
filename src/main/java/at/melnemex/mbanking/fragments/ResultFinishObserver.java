/*
 * Turns a Boolean LiveData emission into an activity result code on the PushAlertFragment's host
 * activity and then finishes that activity. Mode 0 maps true to 1 and false to 3, and any other
 * mode maps true to 2 and false to 4.
 */
package at.melnemex.mbanking.fragments;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public final class ResultFinishObserver implements Observer<Boolean> {

	public final PushAlertFragment	host;
	public final int								resultMode;


	public ResultFinishObserver(final PushAlertFragment host, int resultMode) {
		this.resultMode = resultMode;
		this.host = host;
	}


	@Override
	public final void onChanged(@Nullable Boolean result) {
		switch (this.resultMode) {
		case 0:
			if (result) {
				host.getActivity().setResult(1);
			} else {
				host.getActivity().setResult(3);
			}
			break;
		default:
			if (result) {
				host.getActivity().setResult(2);
			} else {
				host.getActivity().setResult(4);
			}
		}
		// Finishing happens after every emission, whatever the mode or the value.
		host.getActivity().finish();
	}
}
