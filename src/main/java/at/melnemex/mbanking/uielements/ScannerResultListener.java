/*
 * Callback receiving either a scanned bitmap or an error message.
 */
package at.melnemex.mbanking.uielements;

import android.graphics.Bitmap;

public interface ScannerResultListener {

    void onBitmapScanned(Bitmap bitmap);
    void onErrorMessage(String message);
}
