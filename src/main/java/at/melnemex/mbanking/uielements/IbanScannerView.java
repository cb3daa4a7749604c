/*
 * Reads IBANs from camera preview frames. onPreviewFrame crops each frame through
 * decodeCroppedFrame. When no other recognition is running, it claims the shared processing flag
 * and hands the bitmap to ML Kit text recognition if Google Play services are available, otherwise
 * to the Huawei local text analyzer, with IbanScanSuccessListener and SessionCallbackDispatcher as
 * callbacks. processRecognizedText clears the flag and posts any IBAN found to the main looper. A
 * frame with neither recognizer available, or one that throws a RuntimeException after claiming,
 * releases the flag directly.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;

import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import kotlin.reflect.MiscUtilsKt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbanScannerView extends AbstractScannerView {

    public static final Logger LOGGER = LoggerFactory.getLogger(IbanScannerView.class);

    /**
     * Created once per view with the Latin-script default options and reused for every frame.
     */
    public final com.google.mlkit.vision.text.TextRecognizer textRecognizerGms =
            com.google.mlkit.vision.text.TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS);

    public IbanScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void processRecognizedText(final String inputImageAsString) {
        String recognizedIban = null;
        String twoLettersAndTwoDigitsRegex = "^[A-Z]{2}[0-9]{2}[A-Z0-9]*$";

        // StringUtils.split drops empty tokens, so blank lines are never examined.
        for (final String line : org.apache.commons.lang3.StringUtils.split(inputImageAsString, "\n")) {

            // Verification of IBAN via regex and checksum
            final String lineWithoutSpecialCharacters = line.replaceAll("[^A-Z0-9]", "");
            // Everything except uppercase ASCII letters and digits is stripped first, so "AT61
            // 1904 3002 3457 3201" becomes "AT611904300234573201" and lowercase letters are
            // removed rather than matched; the regex then requires a two-letter, two-digit prefix
            // and isValidIban checks the whole string.
            boolean ibanVerifiedViaRegex = lineWithoutSpecialCharacters.matches(twoLettersAndTwoDigitsRegex);
            boolean ibanVerifiedViaModulo = MiscUtilsKt.isValidIban(lineWithoutSpecialCharacters);

            // The loop does not stop on a match, so when several lines qualify the last one is
            // kept.
            if (ibanVerifiedViaRegex && ibanVerifiedViaModulo) {
                recognizedIban = lineWithoutSpecialCharacters;
                LOGGER.debug("IbanScannerView.processRecognizedText: found iban: {}", recognizedIban);
            }
        }

        // The flag is released whether or not an IBAN was found, and before the result is posted,
        // so the next preview frame can start a recognition.
        processing.set(false);

        if (recognizedIban != null) {
            new Handler(Looper.getMainLooper()).post(new androidx.camera.core.impl.utils.TaskRunner(20, this, recognizedIban));
        }
    }

    @Override
    public final void onPreviewFrame(final byte[] imageBytes, final Camera camera) {
        LOGGER.debug("IbanScannerView.onPreviewFrame");
        boolean started = false;
        try {
            // The one-shot callback is re-armed first so the next frame is delivered even when
            // this one is skipped or throws.
            camera.setOneShotPreviewCallback(this);
            final Bitmap croppedImage = decodeCroppedFrame(imageBytes, camera);

            // Cropping runs before the busy check, so a frame skipped here has still been decoded
            // and posted by decodeCroppedFrame.
            if (processing.get()) {
                return;
            }

            processing.set(true);
            started = true;

            // Google Play services take precedence; the Huawei analyzer is used only when they are
            // unavailable.
            if (ThemeAndFlavorResolver.isGmsAvailable(getContext())) {
                final long startTimeMs = SystemClock.elapsedRealtime();

                final int height = croppedImage.getHeight();
                final int allocationByteCount = croppedImage.getAllocationByteCount();
                final int width = croppedImage.getWidth();
                // Rotation 0 because decodeCroppedFrame has already turned the crop upright for
                // the current display rotation.
                final com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(croppedImage, 0);
                zzmu.zza(zzms.zzb("vision-common"), -1, 1, startTimeMs, height, width, allocationByteCount, 0);

                textRecognizerGms.process(inputImage)
                        .addOnSuccessListener(new IbanScanSuccessListener(this, 0))
                        .addOnFailureListener(new SessionCallbackDispatcher(7));

            } else if (ThemeAndFlavorResolver.isHuaweiAvailable(getContext())) {
                MLFrame inputImage = MLFrame.fromBitmap(croppedImage);

                Task textRecognizer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer().asyncAnalyseFrame(inputImage);
                IbanScanSuccessListener onSuccessListener = new IbanScanSuccessListener(this, 1);
                textRecognizer.addOnSuccessListener(onSuccessListener);

                SessionCallbackDispatcher onFailureListener = new SessionCallbackDispatcher(8);
                textRecognizer.addOnFailureListener(onFailureListener);
            } else {
                // No recognizer is available for this frame, so the flag is cleared again.
                processing.set(false);
            }
        } catch (final RuntimeException e) {
            // frames that cannot be processed are skipped
            if (started) {
                // Released only when this call set the flag, so an exception thrown before
                // claiming it cannot cancel a recognition started by another frame.
                processing.set(false);
            }
        }
    }
}
