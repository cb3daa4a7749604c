/*
 * One tutorial page: title and body are required, while colors, image and both buttons may be
 * null.
 */
package at.privatra.sdk.bluecodesdk.rust.models

data class TutorialPage(
    val title: String,
    val titleColor: String?,
    val body: String,
    val bodyColor: String?,
    val imageUrl: String?,
    val primaryButton: TutorialButton?,
    val secondaryButton: TutorialButton?,
)
