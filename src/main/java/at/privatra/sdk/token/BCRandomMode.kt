package at.privatra.sdk.token

/**
 * The Linux device that the SDK's key and salt bytes are read from.
 */
enum class BCRandomMode(val devicePath: String) {
    URANDOM("/dev/urandom"),
    RANDOM("/dev/random")
}
