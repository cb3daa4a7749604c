package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.IbanScannerActivity;
import at.melnemex.mbanking.activities.QrScannerActivity;
import at.melnemex.mbanking.activities.recognition.QRCodeInfoActivity;
import at.melnemex.mbanking.fragments.IbanScannerFragment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import android.graphics.Rect;
import androidx.lifecycle.SavedStateHandle;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.qrscanner.CameraScannerType;
import at.melnemex.mbanking.features.qrscanner.CameraScannerViewModel;
import at.melnemex.mbanking.features.qrscanner.Scan;
import at.melnemex.mbanking.features.qrscanner.ScanResultEvent;
import at.melnemex.mbanking.features.qrscanner.SetTargetRect;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/** What the scanners keep of a scan (the camera and ML Kit deliver the scans): the camera scanner screen a barcode
 *  in its target frame whose payload holds a wanted payment link, or a recognized text as it is; the IBAN scanner
 *  the last valid IBAN of a recognized text, which it returns to its caller. */
@RunWith(StandInRunner.class)
public class CameraScannerTest {

    private static Barcode barcode(String raw, Rect box) {
        return new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "getRawValue" -> raw;
                    case "getBoundingBox" -> box;
                    case "getFormat", "getValueType" -> 0;
                    default -> null;
                }));
    }

    private static String scanned(CameraScannerViewModel model) {
        return model.getUiState().getValue().getScanResult();
    }

    @Test
    public void aBarcodeCountsInsideTheFrameWithAWantedLinkAndTextAsItIs() {
        CameraScannerViewModel model = new CameraScannerViewModel(new SavedStateHandle(Map.of(
                "type", CameraScannerType.QRCode,
                "qrCodePatterns", new ArrayList<>(List.of("https://azonnalifizetes.hu/HCT/")))));
        model.onAction(new SetTargetRect(new androidx.compose.ui.geometry.Rect(0f, 0f, 200f, 200f)));
        Rect inFrame = new Rect(10, 210, 190, 390);  // the frame's target sits one frame height lower

        model.onAction(new ScanResultEvent(new Scan<>(barcode("https://other.example/pay", inFrame))));
        assertEquals("", scanned(model));
        model.onAction(new ScanResultEvent(new Scan<>(barcode("https://azonnalifizetes.hu/HCT/a", new Rect(10, 10, 190, 190)))));
        assertEquals("", scanned(model));
        model.onAction(new ScanResultEvent(new Scan<>(barcode("https://azonnalifizetes.hu/HCT/abc", inFrame))));
        assertEquals("https://azonnalifizetes.hu/HCT/abc", scanned(model));

        model.onAction(new ScanResultEvent(new Scan<>("AT40 1999 9000 1234 5679")));
        assertEquals("AT40 1999 9000 1234 5679", scanned(model));
    }

    @Test
    public void theIbanScannerReturnsTheLastValidIbanOfARecognizedText() throws Exception {
        StandInRunner.logIn();  // the scanner is part of the transfer form
        // on a device ML Kit's own manifest entry (MlKitInitProvider) does this at the app's start
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        try (ActivityController<IbanScannerActivity> controller = Robolectric.buildActivity(IbanScannerActivity.class).setup()) {
            IbanScannerActivity activity = controller.get();
            IbanScannerFragment fragment = (IbanScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            fragment.binding.scannerView.processRecognizedText("Anna Berger\nAT40 1999 9000 1234 5678\nat61 1904 3002 3457 3201\n");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());  // a wrong check sum; lower case is dropped
            fragment.binding.scannerView.processRecognizedText("AT61 1904 3002 3457 3201\nAnna Berger\nAT40 1999 9000 1234 5679");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            assertEquals("AT401999900012345679", shadowOf(activity).getResultIntent().getStringExtra("recognized_text"));
        }
    }

    /** The QR scanner's first use opens its info screen (on a device whose back camera focuses), whose button starts the scanner. */
    @Test
    public void theQrScannersFirstUseShowsItsInfoScreen() throws Exception {
        StandInRunner.logIn();  // the scanner is part of the transfer form
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera camera = Camera.open(0);
        ((ShadowCamera.ShadowParameters) Shadow.extract(camera.getParameters())).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.release();

        Intent info;
        try (ActivityController<QrScannerActivity> c = Robolectric.buildActivity(QrScannerActivity.class).setup()) {
            info = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        }
        assertEquals(QRCodeInfoActivity.class.getName(), info.getComponent().getClassName());
        try (ActivityController<QRCodeInfoActivity> c = Robolectric.buildActivity(QRCodeInfoActivity.class, info).setup()) {
            assertFalse(c.get().isFinishing());
            assertEquals(c.get().getString(R.string.actionbar_title_qr_transfer), c.get().getSupportActionBar().getTitle().toString());
            DepotScreensTest.tap(c.get().findViewById(R.id.qrScanStart));
            assertEquals(QrScannerActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(c.get().isFinishing());
        }
    }
}
