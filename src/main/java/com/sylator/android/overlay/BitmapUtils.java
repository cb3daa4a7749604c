/*
 * Turns a screen capture into small JPEG bytes in three steps: cut off the status bar and
 * navigation bar strips, shrink each side to a third, and encode at quality 30. The bar heights
 * are read from the platform's dimension resources by name. The overlay classes reuse the same
 * heights as margins.
 */
package com.sylator.android.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    private static final int  SCALE_FACTOR = 3;

    private static final int QUALITY_PERCENTAGE = 30;

    public static byte[] compressAndSerialize(@NonNull Bitmap bitmap, Context context){
        bitmap = cropStatusAndNavigationBar(bitmap, context);
        // Integer division drops remainders. For example, 1080x2400 with bars of 63 and 126 is
        // cropped to 1080x2211, then scaled to 360x737. Passing false turns off filtering, so
        // pixels are sampled directly.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / SCALE_FACTOR, bitmap.getHeight() / SCALE_FACTOR, false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_PERCENTAGE, stream);
        return stream.toByteArray();
    }

    public static Bitmap cropStatusAndNavigationBar(Bitmap bitmap, Context context) {

        int statusBarHeight = BitmapUtils.getStatusBarHeight(context);
        int navigationBarHeight = BitmapUtils.getNavigationBarHeight(context);
        // Drawing at y = -statusBarHeight shifts the source up, so its top strip falls above the
        // canvas. The bottom strip falls below the shorter canvas. With 2400 high, 63 and 126,
        // source rows 63 to 2273 are kept.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() - (statusBarHeight + navigationBarHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        canvas.drawBitmap(bitmap, 0, -statusBarHeight, null);

        return croppedBitmap;
    }

    public static boolean equal(@NonNull Bitmap bitmapA, Bitmap bitmapB){
        // sameAs is true only when both bitmaps have the same size, config and pixel data.
        return bitmapA.sameAs(bitmapB);
    }

    private static int getHeight(Context context, String key){
        // getIdentifier returns 0 when the name is unknown. In that case the method returns a
        // height of 0.
        int resourceId = context.getResources().getIdentifier(key, "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context){
        return getHeight(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getHeight(context, "status_bar_height");
    }

}
