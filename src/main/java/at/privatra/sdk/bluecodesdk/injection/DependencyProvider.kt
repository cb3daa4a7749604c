/*
 * Resolves settings, UI-state and bridge-event dependencies from the SDK's own Koin container,
 * each on its first getter read, and keeps an optional weak activity reference. The first read
 * starts Koin, which needs the application, so KoinContext.init must run before it.
 */
package at.privatra.sdk.bluecodesdk.injection

import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import org.koin.core.component.inject
import java.lang.ref.WeakReference

/**
 * Central dependency provider.
 *
 * Resolves shared SDK dependencies lazily from Koin on first access.
 */
internal object DependencyProvider : KoinComponent {
    /**
     * Held weakly so this singleton does not keep the activity alive; callers must handle null and
     * a cleared reference.
     */
    var activity: WeakReference<FragmentActivity>? = null
    private val settingsRepositoryLazy: Lazy<SettingsRepository> = inject()
    private val uiStateRepositoryLazy: Lazy<UiStateRepository> = inject()
    private val bridgeEventHandlerLazy: Lazy<BridgeEventHandler> = inject()

    val settingsRepository: SettingsRepository
        get() {
            return settingsRepositoryLazy.value
        }

    val uiStateRepository: UiStateRepository
        get() {
            return uiStateRepositoryLazy.value
        }

    val bridgeEventHandler: BridgeEventHandler
        get() {
            return bridgeEventHandlerLazy.value
        }
}
