package at.melnemex.mbanking.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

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
        try {
            bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
        } catch (Exception e) {
            logger.getClass();
        }

        return bitmap;
    }

    @Override
    public final void onPostExecute(Object bitmap) {
        imageView.setImageBitmap((Bitmap)bitmap);
        imageView.setVisibility(View.VISIBLE);

    }
}
