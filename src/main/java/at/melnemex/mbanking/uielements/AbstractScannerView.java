/*
 * Crops a camera preview frame to the on-screen scan window and turns it into an upright bitmap
 * for text recognition. decodeCroppedFrame maps cropRect, given in frameRect's coordinates, into
 * the preview's orientation for the current display rotation. It scales that rectangle to the
 * preview size, compresses the region of the NV21 frame to JPEG, decodes it and rotates it onto a
 * new bitmap. The result is both returned and posted to the main looper. The static processing
 * flag is shared by every instance, so one scanner view can hold off recognition in all others.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public abstract class AbstractScannerView extends BarcodeScannerView {
    /**
     * Static, so a flag set through one scanner view also blocks every other; IbanScannerView sets
     * it when a recognition starts and clears it when that recognition is done.
     */
    public static final AtomicBoolean processing = new AtomicBoolean(false);

    public ScannerResultListener resultHandler;
    /**
     * Both rectangles must be non-null before decodeCroppedFrame runs; cropRect is read in the
     * same coordinate space as frameRect, whose width and height are taken as the screen size.
     */
    public Rect frameRect;
    public Rect cropRect;

    public AbstractScannerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(final ScannerResultListener resultHandler) {
        this.resultHandler = resultHandler;
    }

    public final Bitmap decodeCroppedFrame(final byte[] imageBytes, final Camera camera) {
        final float screenWidth = frameRect.right - frameRect.left;
        final float screenHeight = frameRect.bottom - frameRect.top;
        final float rectLeft = cropRect.left;
        final float rectRight = cropRect.right;
        final float rectTop = cropRect.top;
        final float rectBottom = cropRect.bottom;

        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final float scaleX;
        final float cropLeft;
        final float cropTop;
        final float cropRight;
        final float cropBottom;
        final float rotation;

        // map the crop rectangle into the camera frame's orientation for the current display rotation
        switch (wm.getDefaultDisplay().getRotation()) {
            // Portrait case: the preview's x axis runs along the screen height and its y axis runs
            // against the screen width, so top becomes left and the horizontal edges are mirrored;
            // cropRight reduces to rectBottom, and the frame is later turned by 90 degrees.
            case Surface.ROTATION_0:
                scaleX = screenWidth;
                cropLeft = rectTop;
                cropTop = screenWidth - rectRight;
                cropRight = screenHeight - (screenHeight - rectBottom);
                cropBottom = screenWidth - rectLeft;
                rotation = 90.0f;
                break;
            // The preview already matches this display orientation, so the rectangle is used
            // unchanged and no rotation is applied.
            case Surface.ROTATION_90:
                scaleX = screenWidth;
                cropLeft = rectLeft;
                cropTop = rectTop;
                cropRight = rectRight;
                cropBottom = rectBottom;
                rotation = 0.0f;
                break;
            // Same axis swap as ROTATION_0, but mirrored along the other axis, followed by a
            // 270-degree turn.
            case Surface.ROTATION_180:
                scaleX = screenWidth;
                cropLeft = screenHeight - rectBottom;
                cropTop = rectLeft;
                cropRight = screenHeight - rectTop;
                cropBottom = rectRight;
                rotation = 270.0f;
                break;
            // Both axes are mirrored without a swap, which corresponds to a 180-degree turn.
            case Surface.ROTATION_270:
                scaleX = screenWidth;
                cropLeft = screenWidth - rectRight;
                cropTop = screenHeight - rectBottom;
                cropRight = screenWidth - rectLeft;
                cropBottom = screenHeight - rectTop;
                rotation = 180.0f;
                break;
            default:
                scaleX = 0.0f;
                cropLeft = 0.0f;
                cropTop = 0.0f;
                cropRight = 0.0f;
                cropBottom = 0.0f;
                rotation = 0.0f;
                break;
        }

        final float realWidth;
        final float realHeight;

        // For quarter turns the preview lies sideways to the screen, so its width corresponds to
        // the screen height and its height to the screen width.
        if (rotation == 90.0f || rotation == 270.0f) {
            realHeight = scaleX;
            realWidth = screenHeight;
        } else {
            realWidth = scaleX;
            realHeight = screenHeight;
        }

        // Starts are offsets from the near edges and ends are distances from the far edges, so 1
        // minus an end fraction gives the far coordinate. Example at ROTATION_90: frame 1000x500,
        // crop 100..900 by 100..400, preview 1280x720 gives x 0.1..0.9 of 1280 = 128..1152 and y
        // 0.2..0.8 of 720 = 144..576.
        final float startXF = cropLeft / realWidth;
        final float startYF = cropTop / realHeight;
        final float endXF = (realWidth - cropRight) / realWidth;
        final float endYF = (realHeight - cropBottom) / realHeight;

        final Camera.Size size = camera.getParameters().getPreviewSize();
        Rect rect = new Rect((int) (size.width * startXF),
                (int) (size.height * startYF),
                (int) (size.width * (1 - endXF)),
                (int) (size.height * (1 - endYF)));

        // compressToJpeg encodes only the rect region at quality 100, so decoding the JPEG yields
        // the crop in preview orientation without converting the whole frame.
        final YuvImage img = new YuvImage(imageBytes, ImageFormat.NV21, size.width, size.height, null);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        img.compressToJpeg(rect, 100, byteArrayOutputStream);

        final ByteArrayInputStream bais = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        final Bitmap decodeStream = BitmapFactory.decodeStream(bais);

        // Closing byte-array streams does not affect data already read, so the IOException that
        // close declares is swallowed.
        try {
            bais.close();
        } catch (final IOException ignored) {
        }

        try {
            byteArrayOutputStream.close();
        } catch (final IOException ignored) {
        }

        final int cropedImageWidth = Integer.valueOf(rect.right - rect.left);
        final int cropedImageHeight = Integer.valueOf(rect.bottom - rect.top);
        final int cropWidth;
        final int cropHeight;

        // The output swaps width and height for quarter turns so the rotated crop fits it exactly.
        if (rotation == 90.0f || rotation == 270.0f) {
            cropHeight = cropedImageWidth;
            cropWidth = cropedImageHeight;
        } else {
            cropWidth = cropedImageWidth;
            cropHeight = cropedImageHeight;
        }

        final Matrix matrix = new Matrix();
        final Bitmap output = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        // The translation centers the decoded bitmap on the output and is applied before the
        // rotation about the output's center. Example: a 1024x432 crop with a 90-degree turn gives
        // a 432x1024 output with margins top 296 and left -296, and after rotating the image fills
        // the output.
        final int marginTop = (output.getHeight() - decodeStream.getHeight()) / 2;
        final int marginLeft = (output.getWidth() - decodeStream.getWidth()) / 2;
        matrix.preTranslate(marginLeft, 0);
        matrix.preTranslate(0, marginTop);
        matrix.postRotate(rotation, output.getWidth() / 2, output.getHeight() / 2);

        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        canvas.drawBitmap(decodeStream, matrix, paint);

        // The same bitmap is posted to the main looper in a TaskRunnable built with code 0 and
        // this view, while it is also returned on the calling thread.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(0, this, output));

        return output;
    }
}
