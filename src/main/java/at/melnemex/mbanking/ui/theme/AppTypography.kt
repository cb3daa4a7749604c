/*
 * Builds the app's Compose text styles as composable getters, so each read rebuilds the style from
 * the current MaterialTheme and its extended theme colors, and can only be read from composable
 * code. Most styles copy fontContent (16 sp, normal weight, 0.15 sp spacing, default color) and
 * override only size, weight, color or font padding; copies stack, so fontContentDarkInvertedXs
 * goes fontContent, dark color, inverted color, then 14 sp. headerText and defaultText start from
 * the theme's bodyMedium instead.
 */
package at.melnemex.mbanking.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Keeps bodyMedium's other attributes but sets its letter spacing to unspecified rather than
 * keeping bodyMedium's value.
 */
val headerText: TextStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.SemiBold,
        color = getExtendedTheme(MaterialTheme).textColorDark(),
        fontSize = 16.sp,
        letterSpacing = TextUnit.Unspecified
    )

val defaultText: TextStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium.copy(
        color = getExtendedTheme(MaterialTheme).textColorLight(),
        fontSize = 14.sp,
        letterSpacing = TextUnit.Unspecified
    )

/**
 * Standard font for content
 */
val fontContent: TextStyle
    @Composable
    get() = TextStyle(
        fontWeight = FontWeight.Normal,
        lineHeight = 17.sp,
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        color = getExtendedTheme(MaterialTheme).textColorDefault(),
    )

val fontContentSmall: TextStyle
    @Composable
    get() = fontContent.copy(
        fontSize = 14.sp
    )

val fontContentDark: TextStyle
    @Composable
    get() = fontContent.copy(
        color = getExtendedTheme(MaterialTheme).textColorDark()
    )

/**
 * Stacks on fontContentDark, so it is 16 sp, dark and bold.
 */
val fontContentDarkBold: TextStyle
    @Composable
    get() = fontContentDark.copy(
        fontWeight = FontWeight.Bold
    )

val fontContentLight: TextStyle
    @Composable
    get() = fontContent.copy(
        color = getExtendedTheme(MaterialTheme).textColorLight()
    )

/**
 * Turning off font padding removes the platform's extra space above and below the glyphs.
 */
val fontContentLightSmall: TextStyle
    @Composable
    get() = fontContentLight.copy(
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

/**
 * Replaces the dark color, so this differs from fontContent only in color.
 */
val fontContentDarkInverted: TextStyle
    @Composable
    get() = fontContentDark.copy(
        color = getExtendedTheme(MaterialTheme).textColorInverted()
    )

val fontContentDarkInvertedXs: TextStyle
    @Composable
    get() = fontContentDarkInverted.copy(
        fontSize = 14.sp
    )

/**
 * Standard font for button content - dark color
 */
val fontButtonDark: TextStyle
    @Composable
    get() = fontContent.copy(
        fontWeight = FontWeight.Medium,
        color = getExtendedTheme(MaterialTheme).textColorDark(),
    )

/**
 * Headline font with bold weight - dark color
 */
val fontHeadlineDarkBold: TextStyle
    @Composable
    get() = fontContentDark.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

/**
 * Same size and weight as fontHeadlineDarkBold, but built on the inverted-color chain.
 */
val fontHeadlineDarkBoldInverted: TextStyle
    @Composable
    get() = fontContentDarkInverted.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

/**
 * Built from a fresh TextStyle, so it takes nothing from fontContent or bodyMedium besides the
 * inverted theme color.
 */
val listItemHeaderTextStyle: TextStyle
    @Composable
    get() = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = getExtendedTheme(MaterialTheme).textColorInverted(),
        textAlign = TextAlign.Start
    )
