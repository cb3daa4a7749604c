package at.melnemex.mbanking.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/*
 * Named text styles of the screens and components, each one of the styles in AppTypography.kt.
 */

@Composable
fun getDefaultText(): TextStyle = defaultText

@Composable
fun getHeaderText(): TextStyle = headerText

@Composable
fun getFontContentDark(): TextStyle = fontContentDark

@Composable
fun getFontContentDarkBold(): TextStyle = fontContentDarkBold

@Composable
fun getFontContentDarkInverted(): TextStyle = fontContentDarkInverted

/** Plain text of the screens. */
val defaultTextStyle: TextStyle
    @Composable get() = defaultText

/** Body text of a section. */
val contentTextStyle: TextStyle
    @Composable get() = fontContent

/** Text that stands out from the content around it. */
val emphasizedTextStyle: TextStyle
    @Composable get() = fontContentDarkBold

/** Small hint and info text. */
val infoTextStyle: TextStyle
    @Composable get() = fontContentLightSmall

/** Labels of the form fields. */
val labelTextStyle: TextStyle
    @Composable get() = fontContentLight

val MaterialTheme.customTitleMedium: TextStyle
    @Composable get() = typography.titleMedium.copy(color = getExtendedTheme().textColorDark())

val MaterialTheme.customBodyMedium: TextStyle
    @Composable get() = typography.bodyMedium.copy(color = getExtendedTheme().textColorLight())
