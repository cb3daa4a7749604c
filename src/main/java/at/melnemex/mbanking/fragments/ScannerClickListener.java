/*
 * Click handler for TextScannerFragment. Id 0 sets the fragment as the scanner view's result
 * handler again. Any other id returns the message text with RESULT_OK under the recognized_text
 * extra and finishes the activity.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Click actions of the text scanner: restarts the scanning or returns the recognized text.
 */
public final class ScannerClickListener implements View.OnClickListener {

	public final TextScannerFragment owner;
	public final int callbackActionId;

	public ScannerClickListener(TextScannerFragment fragment, int actionId) {
		this.callbackActionId = actionId;
		this.owner = fragment;
	}

	@Override
	public final void onClick(View v) {
		switch (callbackActionId) {
			case 0:
				TextScannerFragment owner = this.owner;
				owner.logger.getClass();
				owner.binding.scannerView.setResultHandler(owner);
				return;
			default:
				TextScannerFragment f = this.owner;
				f.getClass();

				// getText returns a CharSequence, so the extra is stored as a CharSequence, not a
				// String.
				Intent intent = new Intent().putExtra("recognized_text", f.binding.messageText.getText());

				// The result is set before finish so the calling activity receives it.
				f.getActivity().setResult(Activity.RESULT_OK, intent);
				f.getActivity().finish();
				return;
		}
	}
}
