/*
 * Tries to unlock the wrapper with a PIN on the main dispatcher and returns whether that worked.
 * In both outcomes, if a bridge is given, it first pushes the current host config and then signals
 * unlockSuccessful or unlockFailed. A null bridge skips only the JS calls, and the Boolean result
 * is unchanged.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnterPinUseCase(
    private val wrapper: BCWrapper,
) {


    suspend operator fun invoke(mainContext: NativeJsBridge?, pinCode: String): Boolean {
        return withContext(Dispatchers.Main) {
            try {
                // Any exception thrown here counts as a failed attempt and is handled by the catch
                // block below.
                wrapper.unlock(pinCode)

                mainContext?.let { nativeBridge ->
                    NativeJsBridge.setSdkHostConfig(
                        nativeBridge.bridge,
                        wrapper.sdkHostConfig.toJson()
                    )
                    NativeJsBridge.unlockSuccessful(nativeBridge.bridge)
                }
                true
            } catch (e: Exception) {
                // The host config is also pushed on failure, so JS sees the state left by the
                // failed attempt before unlockFailed.
                mainContext?.let { nativeBridge ->
                    NativeJsBridge.setSdkHostConfig(
                        nativeBridge.bridge,
                        wrapper.sdkHostConfig.toJson()
                    )
                    NativeJsBridge.unlockFailed(nativeBridge.bridge)
                }
                false
            }
        }
    }
}
