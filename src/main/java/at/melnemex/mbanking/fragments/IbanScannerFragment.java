/*
 * Camera scanner screen that reports its outcome to the hosting activity. The view inflates a
 * data-binding layout and registers a global-layout listener on the target overlay. The scanner
 * view gets this fragment as its result handler on resume, and on pause it loses the handler and
 * its camera is stopped. Scanned bitmaps are handled on the UI thread through the preview view. An
 * error message is returned with RESULT_OK under the extra recognized_text, and the activity is
 * finished.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.IbanScannerBindingBase;
import at.melnemex.mbanking.uielements.ScannerResultListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbanScannerFragment extends ScannerBaseFragment implements ScannerResultListener {

	public final Logger log;
	public IbanScannerBindingBase							binding;


	public IbanScannerFragment() {
		this.log = LoggerFactory.getLogger(IbanScannerFragment.class);
	}


	// --------------------------------//
	// -- ScannerResultListener impl --//
	// --------------------------------//

	@Override
	public final void onBitmapScanned(@NonNull Bitmap recognized) {
		this.log.getClass();

		// View.post queues the task on the main thread, so work on the bitmap runs there even if
		// the scanner calls back from another thread.
		this.binding.preview.post(new androidx.camera.core.impl.utils.a_2(19, this, recognized));
	}


	@Override
	public final void onErrorMessage(@NonNull String message) {
		this.log.getClass();
		final Intent result = new Intent().putExtra("recognized_text", message);

		// The result is set before finish so that the caller receives it when this activity
		// closes.
		requireActivity().setResult(Activity.RESULT_OK, result);
		requireActivity().finish();
	}


	// -------------------//
	// -- overrides --//
	// -------------------//

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iban_scanner, container, false);
		this.binding.targetOverlay.getViewTreeObserver().
		addOnGlobalLayoutListener(new ScannerLayoutListener(this, 0));
		return this.binding.getRoot();
	}



	@Override
	public final void onPause() {
		super.onPause();
		// The handler is cleared before the camera stops, so no callback reaches the fragment
		// while it is paused.
		this.binding.scannerView.setResultHandler(null);
		this.binding.scannerView.stopCamera();
	}


	@Override
	public final void onResume() {
		super.onResume();
		// Only the handler is reattached here; this class does not start the camera itself.
		this.binding.scannerView.setResultHandler(this);
	}

}
