/*
 * Declares a stateless singleton subclass of ComposeScreensContainerActivity with no added
 * members.
 */
package at.melnemex.mbanking.ui.utility

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity

data object EmptyComposeScreensContainerActivity : ComposeScreensContainerActivity()
