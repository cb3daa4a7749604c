/*
 * Page type carrying one BCCardMenuSectionItem for a menu page.
 */
package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.token.BCCardMenuSectionItem

class WebPageTypeMenu(val menuItem: BCCardMenuSectionItem): WebPageType()
