package at.melnemex.mbanking.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the device and the build allow on the login screen.
 */
public abstract class DeviceHelper
{
    /**
     * Whether the device has a WebView to show web content in.
     */
    public static boolean canOpenWebContent(Context context)
    {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }



    /**
     * Whether the user number may contain letters; the other flavors take digits only. Which
     * flavor that is, is inferred (the alternative flavor).
     */
    public static boolean allowsAlphanumericInput(Context context)
    {
        return ThemeAndFlavorResolver.isAlternativeFlavor(context);
    }
}
