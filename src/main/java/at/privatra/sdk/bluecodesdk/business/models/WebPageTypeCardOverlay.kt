package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.token.BCOverlayButton

/**
 * Page type that carries a BCOverlayButton for a card overlay page.
 */
class WebPageTypeCardOverlay(val cardOverlayButton: BCOverlayButton): WebPageType()
