package at.melnemex.mbanking.helpers

import android.content.Context
import android.content.res.Configuration

/**
 * Whether the Compose screens take the dark scheme: the system's night mode is on.
 */
fun useDarkTheme(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
