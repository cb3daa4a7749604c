/*
 * Camera QR scanner that requests the camera permission through RxPermissions on view creation and
 * passes each permission outcome to a CameraPermissionConsumer. On resume it configures the
 * scanner view and starts the camera. On pause it detaches the handler, turns off autofocus and
 * stops the camera. Decoded results arrive in handleResult and are passed on together with this
 * fragment. The permission subscription is held in a CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package at.melnemex.mbanking.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import at.rise.barcodescanner.parser.QRSKParser;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ScannerBinding;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.viewmodel.QrScannerViewModel;
import at.melnemex.mbanking.viewmodel.QrScannerContract;

import com.google.zxing.BarcodeFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans QR codes with the camera.
 */
public class QrScannerFragment extends BaseHiltFragmentWithAccountService implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

	public static final Logger log = LoggerFactory.getLogger(QrScannerFragment.class);
	public final QRSKParser barcodeParser;
	public AccountService accountService;
	public com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
	/**
	 * clear, unlike dispose, leaves the container usable, so a recreated view can add new
	 * subscriptions to it.
	 */
	public final io.reactivex.disposables.CompositeDisposable disposables;
	public ScannerBinding binding;
	public QrScannerContract viewModel;


	public QrScannerFragment() {
		this.barcodeParser = new QRSKParser();
		this.disposables = new io.reactivex.disposables.CompositeDisposable();
	}


	// ------------------------//
	// -- helper functions --//
	// ------------------------//

	public final void configureScanner() {
		// The handler is set before the camera starts, so the first decoded frame already has a
		// receiver.
		this.binding.scannerView.setResultHandler(this);
		this.binding.scannerView.startCamera();
		this.binding.scannerView.setAutoFocus(true);
		final String manufacturer = Build.MANUFACTURER;
		// containsIgnoreCase matches anywhere in the name, ignores case and returns false for a
		// null manufacturer. For the two names matched, the aspect tolerance widens to 0.5 so that
		// preview sizes are accepted more loosely.
		if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(manufacturer, "huawei") || org.apache.commons.lang3.StringUtils.containsIgnoreCase(manufacturer, "honor")) {
			this.binding.scannerView.setAspectTolerance(0.5f);
		}
		// Restricting decoding to QR_CODE makes the scanner ignore every other barcode format.
		final List<BarcodeFormat> formats = new ArrayList<>();
		formats.add(BarcodeFormat.QR_CODE);
		this.binding.scannerView.setFormats(formats);
	}


	public final void requestCameraPermission() {
		com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = this.rxPermissions;
		String[] permissions = {"android.permission.CAMERA"};
		rxPermissions.getClass();
		// ensureEach emits one Permission per requested name when TRIGGER fires, so the consumer
		// receives exactly one outcome for CAMERA per request.
		this.disposables.add(io.reactivex.Observable.just(com.tbruyelle.rxpermissions2.RxPermissions.TRIGGER)
				.compose(rxPermissions.ensureEach(permissions))
				.subscribe(new CameraPermissionConsumer(this, 1)));
	}


	// -------------------//
	// -- overrides --//
	// -------------------//

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
		FragmentManager childFragmentManager = this.getChildFragmentManager();
		if (this.getArguments() != null) {
			this.getArguments().getString("sourceAccount");
		}
		// The provider is scoped to this fragment, so the same QrScannerViewModel survives
		// configuration changes.
		this.viewModel = new ViewModelProvider(this).get(QrScannerViewModel.class);
	}


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_scanner, container, false);
		// onCreate runs before onCreateView, so viewModel is already set when it is bound here.
		this.binding.setVariable(BR.viewModel, this.viewModel);
		// The request runs on every view creation, while configureScanner runs separately in
		// onResume.
		this.requestCameraPermission();
		return this.binding.getRoot();
	}


	@Override
	public final void onPause() {
		super.onPause();
		this.binding.scannerView.setResultHandler(null);
		this.binding.scannerView.setAutoFocus(false);
		this.binding.scannerView.stopCamera();
	}


	@Override
	public final void handleResult(com.google.zxing.Result result) {
		// Hands the decoded result to a consumer built with code 10, this fragment and the result,
		// and invokes it immediately on the calling thread.
		new androidx.camera.camera2.interop.e(10, this, result).accept(result);
	}


	@Override
	public final void onResume() {
		super.onResume();
		this.configureScanner();
	}


	@Override
	public final void onDestroyView() {
		// Clearing before super cancels a pending permission subscription while the binding still
		// exists.
		this.disposables.clear();
		super.onDestroyView();
	}

}
