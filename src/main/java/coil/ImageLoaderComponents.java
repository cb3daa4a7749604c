/*
 * Gathers the application context, shared request defaults and a new options object into one final
 * holder.
 */
package coil;

import android.content.Context;
import coil.request.RequestDefaults;
import coil.util.Defaults;
import coil.util.ImageOptions;

public final class ImageLoaderComponents {
    public final Context appContext;
    public final ImageOptions utilities;
    public final RequestDefaults requestService;

    public ImageLoaderComponents(Context appContext) {
        // Stores the application-wide context, not the one passed in.
        this.appContext = appContext.getApplicationContext();
        this.requestService = Defaults.requestDefaults;
        this.utilities = new ImageOptions();
    }
}
