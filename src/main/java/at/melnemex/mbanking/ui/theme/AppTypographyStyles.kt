package at.melnemex.mbanking.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's text styles by name. Each style is read from the top-level style of the same name
 * (see AppTypography.kt); getX() gives the same style as x.
 */
object AppTypography {
    /** Text of the alert dialogs: the dark content font. */
    val alertTextStyle: TextStyle
        @Composable get() = fontContentDark
    @JvmName("alertTextStyleStyle")
    @Composable
    fun getAlertTextStyle(): TextStyle = alertTextStyle

    val defaultText: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.defaultText
    @JvmName("defaultTextStyle")
    @Composable
    fun getDefaultText(): TextStyle = defaultText

    /** Text on the account flags: small and inverted. */
    val flagTextStyle: TextStyle
        @Composable get() = fontContentDarkInvertedXs
    @JvmName("flagTextStyleStyle")
    @Composable
    fun getFlagTextStyle(): TextStyle = flagTextStyle

    val fontButtonDark: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontButtonDark
    @JvmName("fontButtonDarkStyle")
    @Composable
    fun getFontButtonDark(): TextStyle = fontButtonDark

    val fontContent: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontContent
    @JvmName("fontContentStyle")
    @Composable
    fun getFontContent(): TextStyle = fontContent

    val fontContentDark: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontContentDark
    @JvmName("fontContentDarkStyle")
    @Composable
    fun getFontContentDark(): TextStyle = fontContentDark

    /** Dark content font at headline size. */
    val fontContentDarkBig: TextStyle
        @Composable get() = fontContentDark.copy(fontSize = 18.sp)
    @JvmName("fontContentDarkBigStyle")
    @Composable
    fun getFontContentDarkBig(): TextStyle = fontContentDarkBig

    val fontContentDarkBold: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontContentDarkBold
    @JvmName("fontContentDarkBoldStyle")
    @Composable
    fun getFontContentDarkBold(): TextStyle = fontContentDarkBold

    val fontContentDarkInverted: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontContentDarkInverted
    @JvmName("fontContentDarkInvertedStyle")
    @Composable
    fun getFontContentDarkInverted(): TextStyle = fontContentDarkInverted

    /** Gray content text: the light content font. */
    val fontContentGray: TextStyle
        @Composable get() = fontContentLight
    @JvmName("fontContentGrayStyle")
    @Composable
    fun getFontContentGray(): TextStyle = fontContentGray

    val fontContentLight: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontContentLight
    @JvmName("fontContentLightStyle")
    @Composable
    fun getFontContentLight(): TextStyle = fontContentLight

    val fontContentLightSmall: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontContentLightSmall
    @JvmName("fontContentLightSmallStyle")
    @Composable
    fun getFontContentLightSmall(): TextStyle = fontContentLightSmall

    val fontHeadlineDarkBold: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.fontHeadlineDarkBold
    @JvmName("fontHeadlineDarkBoldStyle")
    @Composable
    fun getFontHeadlineDarkBold(): TextStyle = fontHeadlineDarkBold

    /** Info text: the small light content font. */
    val fontInfoText: TextStyle
        @Composable get() = fontContentLightSmall
    @JvmName("fontInfoTextStyle")
    @Composable
    fun getFontInfoText(): TextStyle = fontInfoText

    val headerText: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.headerText
    @JvmName("headerTextStyle")
    @Composable
    fun getHeaderText(): TextStyle = headerText

    val listItemHeaderTextStyle: TextStyle
        @Composable get() = at.melnemex.mbanking.ui.theme.listItemHeaderTextStyle
    @JvmName("listItemHeaderTextStyleStyle")
    @Composable
    fun getListItemHeaderTextStyle(): TextStyle = listItemHeaderTextStyle

}
