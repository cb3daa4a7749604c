/*
 * Runs one-time camera setup for a scanner fragment after its views are laid out, since view
 * bounds are zero before layout. Id 0 treats the holder as an IbanScannerFragment and crops to its
 * target overlay. Any other id treats it as a TextScannerFragment and crops to its scanner
 * container. Both pass the scanner view's own bounds as frameRect, enable autofocus, start the
 * camera and then unregister the listener.
 */
package at.melnemex.mbanking.fragments;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;

public final class ScannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The holder is cast according to this id, so a fragment of the other type throws
     * ClassCastException in onGlobalLayout.
     */
    public final int caseId;
    public final ScannerBaseFragment holder;

    public ScannerLayoutListener(ScannerBaseFragment baseFragment2, int i) {
        this.caseId = i;
        this.holder = baseFragment2;
    }

    @Override
    public final void onGlobalLayout() {
        switch (caseId) {
            case 0:
                IbanScannerFragment ibanScannerFragment = (IbanScannerFragment) holder;
                ibanScannerFragment.getClass();
                // The getLeft, getTop, getRight and getBottom values are relative to each view's
                // parent. frameRect and cropRect therefore share a coordinate space only when both
                // views have the same parent.
                Rect frameRect = new Rect(ibanScannerFragment.binding.scannerView.getLeft(), ibanScannerFragment.binding.scannerView.getTop(), ibanScannerFragment.binding.scannerView.getRight(), ibanScannerFragment.binding.scannerView.getBottom());
                Rect cropRect = new Rect(ibanScannerFragment.binding.targetOverlay.getLeft(), ibanScannerFragment.binding.targetOverlay.getTop(), ibanScannerFragment.binding.targetOverlay.getRight(), ibanScannerFragment.binding.targetOverlay.getBottom());

                // The manufacturer match is case-insensitive and by substring, so "HUAWEI" or
                // "Honor" both match. Only those devices get an aspect tolerance of 0.5, and
                // others keep the scanner view's default.
                if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(Build.MANUFACTURER, "huawei") || org.apache.commons.lang3.StringUtils.containsIgnoreCase(Build.MANUFACTURER, "honor")) {
                    ibanScannerFragment.binding.scannerView.setAspectTolerance(0.5f);
                }

                ibanScannerFragment.binding.scannerView.frameRect = frameRect;
                ibanScannerFragment.binding.scannerView.cropRect = cropRect;
                ibanScannerFragment.binding.scannerView.setAutoFocus(true);
                ibanScannerFragment.binding.scannerView.startCamera();

                // Unregistering from the overlay's tree observer after setup keeps later layout
                // passes from starting the camera again.
                ibanScannerFragment.binding.targetOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;

            default:
                TextScannerFragment barcodeScannerFragment = (TextScannerFragment) holder;
                barcodeScannerFragment.getClass();
                frameRect = new Rect(barcodeScannerFragment.binding.scannerView.getLeft(), barcodeScannerFragment.binding.scannerView.getTop(), barcodeScannerFragment.binding.scannerView.getRight(), barcodeScannerFragment.binding.scannerView.getBottom());
                cropRect = new Rect(barcodeScannerFragment.binding.scannerContainer.getLeft(), barcodeScannerFragment.binding.scannerContainer.getTop(), barcodeScannerFragment.binding.scannerContainer.getRight(), barcodeScannerFragment.binding.scannerContainer.getBottom());

                if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(Build.MANUFACTURER, "huawei") || org.apache.commons.lang3.StringUtils.containsIgnoreCase(Build.MANUFACTURER, "honor")) {
                    barcodeScannerFragment.binding.scannerView.setAspectTolerance(0.5f);
                }

                barcodeScannerFragment.binding.scannerView.frameRect = frameRect;
                barcodeScannerFragment.binding.scannerView.cropRect = cropRect;
                barcodeScannerFragment.binding.scannerView.setAutoFocus(true);
                barcodeScannerFragment.binding.scannerView.startCamera();

                // The same one-time removal, here through the scanner container's observer.
                barcodeScannerFragment.binding.scannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
        }
    }
}
