/*
 * Locks the wrapper on the main dispatcher. If a bridge is given, it pushes the host config, marks
 * the SDK locked on the JS side and emits on the locked trigger. Returns false if locking or any
 * of these follow-up steps throws. Otherwise it returns true, including when the bridge is null.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LockUseCase(

    private val wrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository,
) {
    suspend operator fun invoke(mainContext: NativeJsBridge?): Boolean {
        return withContext(Dispatchers.Main) {
            try {
                wrapper.lock()
            } catch (e: Exception) {
                // Returns early, so no JS call or trigger runs after a lock that threw.
                return@withContext false
            }
            mainContext?.let { nativeBridge ->
                try {
                    NativeJsBridge.setSdkHostConfig(
                        nativeBridge.bridge,
                        wrapper.sdkHostConfig.toJson()
                    )
                    NativeJsBridge.setSdkUnlocked(nativeBridge.bridge, false)
                    // Emitted only when a bridge is present and after both JS calls succeeded.
                    uiStateRepository.vasSDKLockedTrigger.emit(Unit)

                } catch (e: Exception) {
                    return@withContext false
                }
            }
            true
        }
    }
}
