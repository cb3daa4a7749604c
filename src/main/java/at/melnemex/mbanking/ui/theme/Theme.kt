package at.melnemex.mbanking.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.platform.LocalContext
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's theme values beyond the material color scheme: named colors of the components, the
 * app's dimensions and style flags. Every color is read from [materialColorScheme] when asked
 * for, so the extended theme follows the current MaterialTheme.
 */
class ExtendedTheme(val materialColorScheme: ColorScheme) {
    private val cs get() = materialColorScheme
    private val disabled get() = cs.onSurface.copy(alpha = 0.38f)

    val isDarkTheme: Boolean get() = cs.background.luminance() < 0.5f

    // Dimensions
    val dimensions = ExtendedDimensions
    val spacing = ExtendedDimensions
    val sizes = ExtendedDimensions
    val padding = ExtendedDimensions
    val paddings = ExtendedDimensions
    val buttonDimensions = ExtendedDimensions
    val componentStyles = ExtendedDimensions
    val textEditPadding = ExtendedDimensions
    val p0 = ExtendedDimensions
    val dividerThickness: Dp = ExtendedDimensions.dividerThickness
    val borderWidth: Dp = ExtendedDimensions.borderWidth
    val fontSizes = FontSizes
    val buttonStyle get() = ButtonStyle(cs.outline)
    fun dimensions() = ExtendedDimensions
    fun dimens() = ExtendedDimensions
    fun spacing() = ExtendedDimensions
    fun cardTheme() = ExtendedDimensions
    fun divider() = ExtendedDimensions
    fun dividerThickness(): Dp = ExtendedDimensions.dividerThickness
    /** The theme itself, so `MaterialTheme.extendedTheme()` reads like the property. */
    operator fun invoke(): ExtendedTheme = this
    /** The icon size in dp, for Java callers (a Dp does not reach Java by its name). */
    fun getIconSizeDp(): Float = ExtendedDimensions.iconSize.value

    // Style flags: the default style shows icons and filled, opaque headers.
    val useFilledTextFields: Boolean = false
    fun isAlternativeStyle(): Boolean = false
    fun useAlternativeStyle(): Boolean = false
    fun hideAccountIcons(): Boolean = false
    fun isAccountIconHidden(): Boolean = false
    fun isIconsHidden(): Boolean = false
    fun transparentHeaders(): Boolean = false

    // Backgrounds and surfaces
    val background: Color get() = cs.background
    val backgroundColor: Color get() = cs.background
    val backgroundInverted: Color get() = cs.inverseSurface
    val surface: Color get() = cs.surface
    @get:JvmName("getSurfaceAlias") val Surface: Color get() = cs.surface
    val inputBackground: Color get() = cs.surfaceVariant
    val outlinedContainerColor: Color get() = cs.surface
    val listItemBackground: Color get() = cs.surface
    val headerBackground: Color get() = cs.surfaceVariant
    val sectionBackground: Color get() = cs.surfaceVariant
    val selectedBackgroundColor: Color get() = cs.surface
    val transparent: Color get() = Color.Transparent
    val backgrounds get() = Backgrounds(cs.background)
    fun backgroundColor(): Color = cs.background
    fun sectionBackground(): Color = cs.surfaceVariant
    fun surfaceColor(): Color = cs.surface
    fun itemBackground(): Color = cs.surface
    fun cardBackgroundColor(): Color = cs.surface
    fun textFieldBackground(): Color = cs.surfaceVariant
    fun avatarBackground(): Color = cs.primaryContainer

    // Text and content
    val onBackground: Color get() = cs.onBackground
    val onBackgroundInverted: Color get() = cs.inverseOnSurface
    val OnPrimaryContainer: Color get() = cs.onPrimaryContainer
    val PrimaryInverse: Color get() = cs.inversePrimary
    val textColor: Color get() = cs.onBackground
    val defaultTextColor: Color get() = cs.onBackground
    val contentColor: Color get() = cs.onSurface
    val selectedContentColor: Color get() = cs.primary
    val headerText: Color get() = cs.onSurface
    val listHeaderTextColor: Color get() = cs.onSurfaceVariant
    val disabledTextColor: Color get() = disabled
    fun textColor(): Color = cs.onBackground
    fun textColorDark(): Color = cs.onBackground
    fun textColorDefault(): Color = cs.onSurface
    fun textColorLight(): Color = cs.onSurfaceVariant
    fun textColorInverted(): Color = cs.onBackground
    fun headerTextColor(): Color = cs.onSurface
    fun headlineTextColor(): Color = cs.onBackground
    fun buttonTextColor(): Color = cs.primary
    fun primaryContentColor(): Color = cs.onPrimary
    fun primaryContentColorUnfilled(): Color = cs.primary
    fun flagContentColor(): Color = cs.primary

    // Accents, icons and indicators
    val primaryColor: Color get() = cs.primary
    val primaryDisabledColor: Color get() = disabled
    val primaryContentColorUnfilled: Color get() = cs.primary
    val secondaryColor: Color get() = cs.secondary
    val secondaryDisabledColor: Color get() = disabled
    val secondaryContentColor: Color get() = cs.onSecondary
    val secondaryContentDisabledColor: Color get() = cs.onSurface
    val iconTint: Color get() = cs.primary
    val activeIndicatorColor: Color get() = cs.primary
    val inactiveIndicatorColor: Color get() = cs.outlineVariant
    val progressIndicatorColor: Color get() = cs.primary
    val radioButtonColor: Color get() = cs.primary
    val infoContainerColor: Color get() = cs.secondaryContainer
    val infoContentColor: Color get() = cs.onSecondaryContainer
    val infoBoxColors get() = ColorPair(cs.onSecondaryContainer, cs.onSurfaceVariant)
    @get:JvmName("getInfoBoxBackgroundColor") val infoBoxBackgroundColor: Color get() = cs.secondaryContainer
    @get:JvmName("getInfoBoxBorderColor") val infoBoxBorderColor: Color get() = cs.onSecondaryContainer
    @get:JvmName("getInfoBoxIconColor") val infoBoxIconColor: Color get() = cs.onSecondaryContainer
    @get:JvmName("getInfoBoxTextColor") val infoBoxTextColor: Color get() = cs.onSurfaceVariant
    val surfaceDivider get() = ColorPair(cs.outlineVariant, cs.outline)
    val indicatorColors get() = IndicatorColors(cs.primary, cs.outline)
    val dialogs get() = DialogColors(cs.error)
    fun iconTint(): Color = cs.primary
    fun accountIconTint(): Color = cs.primary
    fun trailingIconTint(): Color = cs.onSurfaceVariant
    fun indicatorColors() = indicatorColors
    fun dialogs() = dialogs

    // Text fields
    val cursorColor: Color get() = cs.primary
    val errorCursorColor: Color get() = cs.error
    val focusedBorderColor: Color get() = cs.primary
    val unfocusedBorderColor: Color get() = cs.outline
    val disabledBorderColor: Color get() = disabled
    val errorBorderColor: Color get() = cs.error
    val focusedLabelColor: Color get() = cs.primary
    val unfocusedLabelColor: Color get() = cs.onSurfaceVariant
    val disabledLabelColor: Color get() = disabled
    val placeholderColor: Color get() = cs.onSurfaceVariant
    val disabledPlaceholderColor: Color get() = disabled
    val focusedSupportingTextColor: Color get() = cs.onSurfaceVariant
    val unfocusedSupportingTextColor: Color get() = cs.onSurfaceVariant
    val disabledSupportingTextColor: Color get() = disabled
    val errorLabelBackgroundColor: Color get() = cs.errorContainer
    val errorLabelTextColor: Color get() = cs.onErrorContainer
    fun cursorColor(): Color = cs.primary

    // Lines
    val dividerColor: Color get() = cs.outlineVariant
    val separator: Color get() = cs.outlineVariant
    val separatorColor: Color get() = cs.outlineVariant
    val outlineColor: Color get() = cs.outline
    fun dividerColor(): Color = cs.outlineVariant
    fun outlineColor(): Color = cs.outline
    fun borderColor(): Color = cs.outline
    fun separatorPrimary(): Color = cs.outlineVariant
    fun separatorSecondary(): Color = cs.surface

    // Checkboxes and toggles
    fun checkboxEnabledColor(): Color = cs.primary
    fun checkboxDisabledColor(): Color = disabled
    fun secondaryCheckedColor(): Color = cs.secondary
    fun secondaryUncheckedColor(): Color = cs.outline
    fun secondaryDisabledCheckedColor(): Color = disabled
    fun secondaryDisabledUncheckedColor(): Color = disabled
    fun secondaryDisabledIndeterminateColor(): Color = disabled
    fun checkedToggle(): Color = cs.primary
    fun checkedBorder(): Color = cs.primary
    fun checkedText(): Color = cs.onPrimary
    fun uncheckedToggle(): Color = cs.surface
    fun uncheckedBorder(): Color = cs.outline
    fun uncheckedText(): Color = cs.onSurface

    // States
    val error: Color get() = cs.error
    val errorContainerColor: Color get() = cs.errorContainer
    val onErrorContainerColor: Color get() = cs.onErrorContainer
    val negative: Color get() = cs.error
    val positive: Color get() = Color(StatusColors.statusGreen.toULong())
    val success: Color get() = Color(StatusColors.statusGreen.toULong())
    val warning: Color get() = Color(StatusColors.statusAmber.toULong())
    val waiting: Color get() = Color(StatusColors.statusYellow.toULong())
    val neutral: Color get() = cs.outline
    val doubleCheck: Color get() = Color(StatusColors.statusBlue.toULong())
    val doubleCheckMuted: Color get() = Color(StatusColors.statusBlue.toULong()).copy(alpha = 0.5f)
    fun errorColor(): Color = cs.error
}

/**
 * The app's sizes and paddings, in dp.
 */
object ExtendedDimensions {
    val xs = 4.dp
    val extraSmall = 4.dp
    val spacingExtraSmall = 4.dp
    val inlineGap = 4.dp
    val small = 8.dp
    val spacingSmall = 8.dp
    val spacingExtraLarge = 32.dp
    val c = 8.dp
    val d = 8.dp
    val k = 8.dp
    val l = 8.dp
    val p = 8.dp
    val x = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val extraHuge = 64.dp
    val defaultSpacing = 8.dp
    val itemSpacing = 8.dp
    val itemGap = 8.dp
    val lineGap = 4.dp
    val rowSpacing = 8.dp
    val columnSpacing = 8.dp
    val verticalGap = 8.dp
    val groupSpacing = 16.dp
    val sectionSpacing = 24.dp
    val headerTopSpacing = 16.dp
    val summaryTopSpacing = 16.dp
    val buttonMainAxisSpacing = 8.dp
    val buttonCrossAxisSpacing = 8.dp
    val all = 8.dp
    val padding = 48.dp
    val itemPadding = 8.dp
    val listItemPadding = 8.dp
    val contentPadding = 16.dp
    val cardContentPadding = 16.dp
    val cardPadding = 16.dp
    val containerPadding = 16.dp
    val dialogPadding = 16.dp
    val screenPadding = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val headerPadding = 16.dp
    val titleRowPadding = 8.dp
    val labelPadding = 16.dp
    val labelTopPadding = 8.dp
    val iconPadding = 8.dp
    val indicatorPadding = 8.dp
    val indicatorTopPadding = 8.dp
    val dividerPadding = 8.dp
    val detailButtonPadding = 8.dp
    val footerTextPadding = 8.dp
    val textPadding = 8.dp
    val errorTextPadding = 4.dp
    val toolbarPadding = 8.dp
    val paddingValues = PaddingValues(16.dp)
    val dividerThickness = 1.dp
    val borderWidth = 1.dp
    val cornerRadius = 8.dp
    val cardCornerRadius = 8.dp
    val buttonHeight = 48.dp
    val minHeight = 48.dp
    val minItemHeight = 48.dp
    val iconSize = 24.dp
    val flagWidth = 24.dp
    fun dividerThickness(): Dp = dividerThickness
    fun thickness(): Dp = dividerThickness
    fun elevation(): Dp = 2.dp
    fun contentPaddingTop(): Dp = 8.dp
    fun contentPaddingBottom(): Dp = 8.dp
    fun cardElevation(): Dp = 2.dp
}

/** Font sizes of the app's text styles. */
object FontSizes {
    val bodyMedium: TextUnit = 14.sp
}

/** A primary and a secondary color, as used by the info boxes and dividers. */
class ColorPair(private val primaryColor: Color, private val secondaryColor: Color) {
    fun primary(): Color = primaryColor
    fun secondary(): Color = secondaryColor
}

/** The shape, size and border of the buttons. */
class ButtonStyle(val borderColor: Color) {
    val cornerRadius: Dp = ExtendedDimensions.cornerRadius
    val minHeight: Dp = ExtendedDimensions.minHeight
}

/** The color of the screens' background. */
class Backgrounds(val screen: Color)

/** The colors of the pager's dot indicator. */
class IndicatorColors(val dotColor: Color, val outlineColor: Color)

/** The colors of the dialogs. */
class DialogColors(val alert500: Color)

/** The extended theme of the current MaterialTheme. */
@Composable
@ReadOnlyComposable
fun MaterialTheme.getExtendedTheme(): ExtendedTheme = ExtendedTheme(colorScheme)

@JvmName("extendedThemeOf")
@Composable
@ReadOnlyComposable
fun getExtendedTheme(theme: MaterialTheme): ExtendedTheme = theme.getExtendedTheme()

@get:JvmName("extendedThemeProperty")
val MaterialTheme.extendedTheme: ExtendedTheme
    @Composable
    @ReadOnlyComposable
    get() = getExtendedTheme()

val MaterialTheme.currentExtendedColor: ExtendedTheme
    @Composable
    @ReadOnlyComposable
    get() = getExtendedTheme()

val MaterialTheme.colors: ExtendedTheme
    @Composable
    @ReadOnlyComposable
    get() = getExtendedTheme()

val MaterialTheme.appColors: ExtendedTheme
    @Composable
    @ReadOnlyComposable
    get() = getExtendedTheme()

@Composable
@ReadOnlyComposable
fun MaterialTheme.appColors(): ExtendedTheme = getExtendedTheme()

val MaterialTheme.appTheme: ExtendedTheme
    @Composable
    @ReadOnlyComposable
    get() = getExtendedTheme()

/** The shapes of the app's MaterialTheme: the material defaults. */
val AppShapes: Shapes = Shapes()

/** The color scheme of a flavor: the app's base colors, which all flavors share. */
fun colorSchemeOf(theme: IconPosition): ColorScheme = lightColorScheme(
    primary = Color(BaseColors.primary.toULong()),
    onPrimary = Color(BaseColors.onPrimary.toULong()),
    secondary = Color(BaseColors.secondary.toULong()),
    surface = Color(BaseColors.surface.toULong()),
    error = Color(BaseColors.error.toULong()),
    outline = Color(BaseColors.outline.toULong())
)

/** The app's MaterialTheme for the given flavor, around [content]. */
@Composable
fun BankingAppTheme(theme: IconPosition, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = colorSchemeOf(theme),
        shapes = AppShapes,
        content = content
    )
}

/** The theme of the Compose screens' container: the app's theme of [theme]'s flavor. */
@Composable
fun ComposeMBTheme(theme: IconPosition, content: @Composable () -> Unit) {
    BankingAppTheme(theme, content)
}

/** The app's theme of the current flavor, or the dark material scheme when [useDarkTheme]. */
@Composable
fun AppTheme(useDarkTheme: Boolean, content: @Composable () -> Unit) {
    val flavor = ThemeAndFlavorResolver.resolveTheme(LocalContext.current)
    MaterialTheme(
        colorScheme = if (useDarkTheme) darkColorScheme() else colorSchemeOf(flavor),
        shapes = AppShapes,
        content = content
    )
}
