package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The SDK's bundled copy of the Lingver locale helper: it applies a chosen locale to the
 * application's and an activity's resources, or hands them back to the system locale.
 */
class Lib__Lingver private constructor(
    private var locale: Locale,
    private val systemLocale: Locale,
) {
    private var followSystemLocale = false

    /**
     * Applies locale to the context and to the application, until the system locale is followed
     * again.
     */
    fun setLocale(context: Context, locale: Locale) {
        followSystemLocale = false
        this.locale = locale
        update(context, locale)
    }

    /**
     * Applies the system locale that was current at init.
     */
    fun setFollowSystemLocale(context: Context) {
        followSystemLocale = true
        update(context, systemLocale)
    }

    fun isFollowingSystemLocale(): Boolean = followSystemLocale

    fun getLocale(): Locale = locale

    @Suppress("DEPRECATION")
    private fun update(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        listOf(context, context.applicationContext).distinct().forEach {
            val resources = it.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    companion object {
        private var instance: Lib__Lingver? = null

        /**
         * Throws IllegalStateException before init has run.
         */
        fun getInstance(): Lib__Lingver =
            instance ?: throw IllegalStateException("Lingver should be initialized first")

        /**
         * Creates the single instance and applies defaultLocale to the application.
         */
        fun init(application: Application, defaultLocale: Locale): Lib__Lingver {
            check(instance == null) { "Already initialized" }
            val systemLocale = Resources.getSystem().configuration.locales[0]
            return Lib__Lingver(defaultLocale, systemLocale).also {
                instance = it
                it.update(application, defaultLocale)
            }
        }
    }
}
