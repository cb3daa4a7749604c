/*
 * Exposes the shared DefaultOptions.DEFAULT instance as one static constant.
 */
package app.constants;

import options.DefaultOptions;

public abstract class SdkDefaults {
    public static final DefaultOptions defaults = DefaultOptions.DEFAULT;
}
