package messaging

/**
 * The live view's logging helper (LiveViewController.loggingHelper); nothing is read from it.
 */
object MessageHelper {
    @JvmStatic
    val instance: MessageHelper get() = this
}
