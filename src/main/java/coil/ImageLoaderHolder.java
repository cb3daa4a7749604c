/*
 * Holds one static image loader slot, null until something assigns it.
 */
package coil;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder instance = new ImageLoaderHolder();
    public static ImageLoaderEngine imageLoader = null;
}
