package at.privatra.sdk.bluecodesdk.presentation.viewservices.device

/**
 * Plays sounds and vibrates, each as far as the user allows it.
 */
interface DeviceService {
    fun playSound(soundFileName: String)
    fun vibrate()
}
