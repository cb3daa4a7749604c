/*
 * Downloads an image from a URL on a background thread and shows it in the given ImageView.
 * doInBackground opens the first string argument as a URL stream and decodes it, logging any
 * failure and yielding null. onPostExecute then sets that bitmap, possibly null, and makes the
 * view visible.
 */
package at.melnemex.mbanking.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageLoadTask extends AsyncTask {
    public static final Logger logger = LoggerFactory.getLogger(ImageLoadTask.class);

    public final ImageView imageView;

    public ImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final Object doInBackground(Object[] urlArgument) {
        Bitmap bitmap = null;
        String url = ((String[]) urlArgument)[0];
        InputStream stream = null;
        try {
            stream = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            logger.warn("Could not load image", e);
        } finally {
            if (stream != null) {
                try {
                    // Close failures are ignored because by then the bitmap is decoded or the load
                    // has already failed.
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return bitmap;
    }

    @Override
    public final void onPostExecute(Object bitmap) {
        imageView.setImageBitmap((Bitmap)bitmap);
        imageView.setVisibility(View.VISIBLE);

    }
}
