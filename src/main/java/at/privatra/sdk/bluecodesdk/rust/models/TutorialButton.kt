/*
 * Describes one tutorial page button; every field may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.models

data class TutorialButton(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val url: String?,
    val action: String?,
)
