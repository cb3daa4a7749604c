/*
 * Data-free singleton page type for the suspended page.
 */
package at.privatra.sdk.bluecodesdk.business.models

object WebPageTypeSuspended: WebPageType()
