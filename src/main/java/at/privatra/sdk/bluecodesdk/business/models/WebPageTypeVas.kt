/*
 * Data-free singleton page type for the VAS page.
 */
package at.privatra.sdk.bluecodesdk.business.models

object WebPageTypeVas: WebPageType()
