package at.privatra.sdk.bluecodesdk.presentation.viewservices.locale

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver.Lib__Lingver
import at.privatra.sdk.token.BCLanguage

class LocaleProvider(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    /**
     * Evaluated on every access. The first access initialises Lingver with the first SDK locale,
     * or BCLanguage.DEFAULT when that entry is null. Later accesses return the existing instance.
     */
    private val lingver: Lib__Lingver
        get() {
            return try {
                //If this block throws, it means that Lingver has not been init yet.
                Lib__Lingver.getInstance()
            }
            catch (e: Exception) {
                Lib__Lingver.init(
                    application =  activity.application,
                    defaultLocale = DependencyProvider.settingsRepository.locales[0] ?: BCLanguage.DEFAULT.locale
                )
            }
        }

    /**
     * Let the activity follow the system locale again. Doing this on pause prevents the client app to be stuck with the language from the SDK.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        lingver.setFollowSystemLocale(activity)
    }

    /**
     * Set the language to the language of the Privatra SDK.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // This repeats the onStart call so the SDK locale is reapplied whenever the activity
        // returns to the foreground. Each set is paired with a revert in onPause or onStop.
        lingver.setLocale(
            context = activity,
            locale = DependencyProvider.settingsRepository.locales[0] ?: BCLanguage.DEFAULT.locale
        )
    }

    /**
     * Set the language to the language of the Privatra SDK.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        lingver.setLocale(
            context = activity,
            locale = DependencyProvider.settingsRepository.locales[0] ?: BCLanguage.DEFAULT.locale
        )
    }

    /**
     * Let the activity follow the system locale again. Doing this on stop prevents the client app to be stuck with the language from the SDK.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // This mirrors onPause, so the system locale is restored even when the activity stops
        // without resuming again.
        lingver.setFollowSystemLocale(context = activity)
    }
}
