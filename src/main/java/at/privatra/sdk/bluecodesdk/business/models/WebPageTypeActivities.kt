/*
 * Data-free singleton page type for the activities page.
 */
package at.privatra.sdk.bluecodesdk.business.models

object WebPageTypeActivities: WebPageType()
