package at.privatra.sdk.bluecodesdk

import android.app.Application
import android.content.Context
import at.privatra.sdk.bluecodesdk.injection.KoinContext

/**
 * App Startup initializer that initializes the SDK
 * and makes its dependencies available.
 */
public class Initializer : androidx.startup.Initializer<Unit> {
    override fun create(context: Context) {
        // App Startup passes any Context; the cast assumes the application context is the
        // Application and throws otherwise.
        KoinContext.init(context.applicationContext as Application)
    }

    /**
     * No other initializers need to run first.
     */
    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> = emptyList()
}
