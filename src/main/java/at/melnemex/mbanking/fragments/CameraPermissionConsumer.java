/*
 * Handles the outcome of a camera permission request for a QR scanner fragment. Id 0 receives an
 * error and finishes the activity, while any other id receives a Permission and acts only when it
 * names the camera permission. A grant configures the scanner at once. A refusal posts a task on a
 * new Handler after 150 ms: a rationale task when a rationale should be shown, otherwise a
 * denied-dialog task.
 */
package at.melnemex.mbanking.fragments;

import android.os.Handler;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public final class CameraPermissionConsumer implements Consumer {
    public final int caseId;
    public final QrScannerFragment owner;

    public CameraPermissionConsumer(QrScannerFragment qrScannerFragment, int i) {
        this.caseId = i;
        this.owner = qrScannerFragment;
    }

    @Override
    public final void accept(Object obj) {
        QrScannerFragment qrScannerFragment = this.owner;
        switch (caseId) {
            case 0:
                Throwable error = (Throwable) obj;
                QrScannerFragment.log.getClass();
                qrScannerFragment.getActivity().finish();
                return;
            default:
                Permission permission = (Permission) obj;
                QrScannerFragment.log.getClass();
                // StringUtils.equals is null-safe, so a permission with a null name is ignored
                // like any other non-camera permission.
                if (org.apache.commons.lang3.StringUtils.equals(permission.name, "android.permission.CAMERA")) {
                    if (permission.granted) {
                        qrScannerFragment.configureScanner();
                        return;
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        new Handler().postDelayed(new androidx.camera.camera2.interop.CameraPermissionRationaleTask(qrScannerFragment, 18), 150);
                        return;
                    } else {
                        new Handler().postDelayed(new at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.cache.CameraPermissionDeniedDialogTask(qrScannerFragment, 2), 150);
                        return;
                    }
                }
                return;
        }
    }
}
