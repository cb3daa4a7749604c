/*
 * Shows the QR transfer info screen only on devices with a back-facing camera that supports auto
 * focus, and otherwise closes at once. onCreate sets an OK result first and probes the cameras
 * through the legacy Camera API. Only after that does it inflate the layout and set up the
 * toolbar. The Up button also finishes the activity.
 */
package at.melnemex.mbanking.activities.recognition;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import at.melnemex.mbanking.R;

import java.util.List;

public class QRCodeInfoActivity extends Hilt_QRCodeInfoActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set before any check, so the caller gets RESULT_OK whether the screen is
        // shown or finished for lack of a suitable camera.
        setResult(Activity.RESULT_OK);

        // Both the camera system feature and a non-zero camera count are needed. If either is
        // missing, no camera is opened and the activity finishes.
        boolean hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                                    Camera.getNumberOfCameras() != 0;
        boolean hasAutofocusCamera = false;

        if (hasCamera) {
            // Stays -1, meaning no suitable camera, unless a back camera lists FOCUS_MODE_AUTO.
            int camId = -1;
            int numberOfCameras = Camera.getNumberOfCameras();

            // A single CameraInfo is reused, and getCameraInfo overwrites it for each index.
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Looks for a back camera that supports auto focus; a back camera without focus modes ends the search.
            cameraLoop:
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    Camera cam = Camera.open(i);

                    final List<String> focusModes = cam.getParameters().getSupportedFocusModes();

                    // The camera is opened only to read its parameters and is released before the
                    // focus modes are examined.
                    cam.release();

                    if (focusModes == null) {
                        break;
                    }
                    for (String mode : focusModes) {
                        if (mode.equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            camId = i;
                            break cameraLoop;
                        }
                    }
                }
            }
            // Example: if camera 0 faces front and camera 1 faces back and lists auto focus, camId
            // becomes 1 and the screen is shown. If camera 0 faces back with no focus mode list,
            // the search stops with camId -1 and the activity finishes.
            hasAutofocusCamera = camId != -1;
        }

        if (hasAutofocusCamera) {
            // The layout and toolbar are set up only in this branch. In the other branch finish()
            // runs and no content is inflated.
            setContentView(R.layout.qr_info_activity);
            setupToolbar(R.id.app_toolbar);

            final ActionBar ab = getSupportActionBar();
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.actionbar_title_qr_transfer);
        }
        else
            finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The Up button closes the screen. Every other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final String getScreenName() {
        return "QR Scanner Info Screen";
    }
}
