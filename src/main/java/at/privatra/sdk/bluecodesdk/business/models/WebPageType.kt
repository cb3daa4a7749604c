/*
 * Serializable sealed base whose subclasses name web pages and their data.
 */
package at.privatra.sdk.bluecodesdk.business.models

import java.io.Serializable

sealed class WebPageType: Serializable
