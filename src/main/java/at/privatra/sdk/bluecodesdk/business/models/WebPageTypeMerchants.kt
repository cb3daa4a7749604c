/*
 * Data-free singleton page type for the merchants page.
 */
package at.privatra.sdk.bluecodesdk.business.models

object WebPageTypeMerchants: WebPageType()
