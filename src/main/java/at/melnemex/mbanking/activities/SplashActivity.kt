package at.melnemex.mbanking.activities

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity

/**
 * The app's start screen: the compose container opened without a sub route, so it shows the root
 * graph's start, the splash screen. Up navigation and restarts after logout come back here.
 */
class SplashActivity : ComposeScreensContainerActivity()
