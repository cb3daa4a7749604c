package at.melnemex.mbanking.services.disposer

/**
 * The build flavors. DisposerServiceImpl picks the environments on offer by a flavor's position in
 * this declaration, so the order matters: a development build starts on TEST, a pilot build on
 * PRODUCTION with TEST and INTEGRATION on offer, an integration build on INTEGRATION, and the
 * production and store builds know PRODUCTION alone.
 */
enum class FeatureFlavor(val flavor: String) {
    DEVELOPMENT("development"),
    PILOT("pilot"),
    PRODUCTION("production"),
    INTEGRATION("integration"),
    STORE("store");

    companion object {
        /**
         * The flavor whose name is the given BuildConfig.FLAVOR, ignoring case; an unknown name
         * throws NoSuchElementException.
         */
        @JvmStatic
        fun findByFlavor(flavor: String): FeatureFlavor = entries.first { it.flavor.equals(flavor, ignoreCase = true) }
    }
}
