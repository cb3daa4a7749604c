package at.rise.uielements.revolver;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import at.melnemex.mbanking.R;

/**
 * Loads the bar and slide images of the revolver off the main thread, scaled to the view width,
 * and hands them to the callback on the loader thread.
 */
public class ImageLoader extends Thread {

    public interface ImageLoadCallback {
        void onImageLoaded(RevolverView.RevolverBitmaps loaded);
    }

    private final Resources resources;
    private final RevolverView.RenderMode renderMode;
    private final int width;
    private final ImageLoadCallback callback;

    public ImageLoader(Resources resources, RevolverView.RenderMode renderMode, int width,
            ImageLoadCallback callback) {
        this.resources = resources;
        this.renderMode = renderMode;
        this.width = width;
        this.callback = callback;
    }

    @Override
    public void run() {
        RevolverView.RevolverBitmaps bitmaps = new RevolverView.RevolverBitmaps(width);
        // The landscape slide is flatter, as the barrel there has the smaller radius.
        int slideHeight = renderMode == RevolverView.RenderMode.LANDSCAPE ? width / 3 : width / 2;
        bitmaps.collapsedBar = load(R.drawable.revolver_bar_collapsed, width / 6);
        bitmaps.expandedBar = load(R.drawable.revolver_bar_expanded, width / 6);
        bitmaps.slideBackground = load(R.drawable.revolver_slide_background, slideHeight);
        callback.onImageLoaded(bitmaps);
    }

    /**
     * Draws the drawable at the view width. A drawable with its own size keeps its aspect ratio;
     * one without (a shape) gets the given height.
     */
    private Bitmap load(int drawableId, int defaultHeight) {
        Drawable drawable = resources.getDrawable(drawableId, null);
        int height = defaultHeight;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
