/*
 * Sets up the map behind an image cache in one of two ways, chosen by mode. Mode 1 gets an
 * insertion-ordered map presized for 95 entries. Any other mode gets an access-ordered map and,
 * through the application context, creates an img_cache folder under the app's cache directory.
 */
package at.melnemex.mbanking.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import at.melnemex.mbanking.app.MelneMexApp;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

public final class ImageCache {
    public static ImageCache instance;
    public final LinkedHashMap cache;

    public ImageCache(int mode) {
        switch (mode) {
            // The capacity works out as (int)(126.67 + 1) = 127, which the map rounds up to a
            // 128-slot table; at load factor 0.75 that holds up to 96 entries before it resizes.
            case 1:
                // sized to hold 95 entries without rehashing
                this.cache = new LinkedHashMap<>((int) (95 / 0.75F + 1.0F));
                return;
            default: {
                // access-ordered map for least-recently-used eviction
                this.cache = new LinkedHashMap<>(0, 0.75F, true);
                new Handler();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                options.inInputShareable = true;
                Object logger = org.slf4j.LoggerFactory.getLogger(ImageCache.class);
                Context context = MelneMexApp.instance;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                try {
                    // MelneMexApp.instance must already be set, or getCacheDir throws.
                    String path = context.getCacheDir().getPath() + File.separator + "img_cache";
                    // createDirectories does nothing if the folder already exists, so building the
                    // cache again still succeeds; an IOException is caught and construction
                    // completes.
                    java.nio.file.Files.createDirectories(new File(path).toPath());
                } catch (IOException e) {
                    logger.getClass();
                }
                return;
            }
        }
    }
}
