package at.melnemex.mbanking.helpers;

import android.content.Context;

/**
 * Reads the app's build-config fields (the chat/co-browsing settings among them).
 */
public abstract class BuildConfigManager
{
    /**
     * The value of a public static field of the app's BuildConfig, or null; see
     * {@link ThemeAndFlavorResolver#readBuildConfigField(Context, String)}.
     */
    public static Object readBuildConfigField(Context context, String fieldName)
    {
        return ThemeAndFlavorResolver.readBuildConfigField(context, fieldName);
    }



    /**
     * Whether the chat user is tagged with the session's user key: the build-config flag
     * CHAT_VISOR_USER_TAGGING; a build without it does not tag.
     */
    public static boolean isTaggingEnabled(Context context)
    {
        return Boolean.TRUE.equals(readBuildConfigField(context, "CHAT_VISOR_USER_TAGGING"));
    }
}
