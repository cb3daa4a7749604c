/*
 * Runs on-device text recognition on cropped camera preview frames and forwards non-empty
 * recognized text to the result handler on the main thread. onPreviewFrame re-arms the one-shot
 * camera callback, crops the frame and skips it while the static processing flag from
 * AbstractScannerView is set. It uses Google ML Kit when GMS is available, otherwise the Huawei
 * local analyzer when that is available. Success via deliverResult, a failure listener, having no
 * recognizer, or an exception after starting each clear the flag so later frames get processed.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;

import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TextScannerView uses the builtin camera of phone
 * to capture as many frames as possible and
 * forward successful detection to listener
 */
public class TextScannerView extends AbstractScannerView {
    public static final Logger LOGGER = LoggerFactory.getLogger(TextScannerView.class);
    /**
     * Created once with ML Kit's default Latin-script options and reused for every frame.
     */
    public final com.google.mlkit.vision.text.TextRecognizer recognizer;

    public TextScannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Text recognizer
        recognizer = com.google.mlkit.vision.text.TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    // Notify listener about a successful scan
    public final void deliverResult(final String result) {
        // The flag is cleared before the emptiness check, so a frame with no text still frees the
        // scanner for the next one.
        processing.set(false);

        if (!(result == null || result.isEmpty())) {
            // Posting to the main looper means resultHandler always runs on the UI thread,
            // whatever thread the recognizer callback used; the text is handed over through
            // onErrorMessage.
            new Handler(Looper.getMainLooper()).post(() -> {
                resultHandler.onErrorMessage(result);
            });
        }
    }

    @Override
    public final void onPreviewFrame(final byte[] data, final Camera camera) {
        final AtomicBoolean processing = AbstractScannerView.processing;
        boolean started = false;

        try {
            // Re-registering first keeps the next frame coming even when this one is skipped below
            // or throws.
            camera.setOneShotPreviewCallback(this);
            // The frame is cropped before the busy check, so it is decoded even when it ends up
            // skipped.
            final Bitmap bitmap = decodeCroppedFrame(data, camera);
            if (processing.get()) {
                return;
            }
            processing.set(true);
            // started records that this call set the flag. The catch below clears the flag only
            // then, so it never resets a flag held by a recognition already in flight.
            started = true;

            if (ThemeAndFlavorResolver.isGmsAvailable(getContext())) {
                // Record the input image, then run text recognition
                final long distPackingCode = SystemClock.elapsedRealtime();
                // The cropped bitmap is passed with rotation 0.
                final com.google.mlkit.vision.common.InputImage image = com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0);
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                final int byteCount = bitmap.getAllocationByteCount();

                zzmu.zza(zzms.zzb("vision-common"), -1, 1, distPackingCode, height, width, byteCount, 0);

                recognizer.process(image)
                        .addOnSuccessListener((OnSuccessListener<Text>) visionText -> {
                                    final String text = visionText.getText();
                                    deliverResult(text);
                                }
                        ).addOnFailureListener(e -> {
                    processing.set(false);
                    // Something failed, resume scanning
                });
                // Returning here keeps the Huawei analyzer from also running on this frame.
                return;
            }

            if (ThemeAndFlavorResolver.isHuaweiAvailable(getContext())) {
                final com.huawei.hmf.tasks.Task<MLText> task = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer()
                        .asyncAnalyseFrame(MLFrame.fromBitmap(bitmap));

                // Register the result listeners
                task.addOnSuccessListener(
                        result -> deliverResult(result.getStringValue()));
                task.addOnFailureListener(
                        result -> processing.set(false));
            } else {
                // No recognizer is available for this frame, so the flag is cleared again.
                processing.set(false);
            }

        } catch (final RuntimeException e) {
            LOGGER.warn("Text recognition could not be started", e);
            if (started) {
                processing.set(false);
            }
        }
    }
}
