/*
 * Builds a light Material 3 ColorScheme and a flat set of named color roles for the AppColors
 * contract, all drawn from StatusColors plus White and Transparent. The colorScheme is built
 * separately from the role properties below, so editing a role property leaves colorScheme
 * unchanged, and the two can map the same role name to different StatusColors entries. Most role
 * properties alias an earlier property, forming chains that end in a few StatusColors values.
 */
package at.melnemex.mbanking.ui.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

class LightThemeColors : AppColors {
    /**
     * Roles not passed here keep lightColorScheme's default values. The mapping also differs from
     * the properties below: onPrimary here is StatusColors.primaryContainer, while the onPrimary
     * property is StatusColors.onPrimary.
     */
    override val colorScheme = lightColorScheme(
        primary = StatusColors.primary,
        onPrimary = StatusColors.primaryContainer,
        inversePrimary = StatusColors.schemeInversePrimary,

        secondary = StatusColors.primary,
        onSecondary = StatusColors.primaryContainer,

        background = StatusColors.primaryContainer,
        onBackground = StatusColors.inversePrimary,

        surface = StatusColors.primaryContainer,
        onSurface = StatusColors.inversePrimary,

        surfaceVariant = StatusColors.primary,

        error = StatusColors.tertiaryContainer,

        outlineVariant = StatusColors.primary
    )

    override val isDarkTheme = false
    override val spacing = DefaultDimensions
    // Core colors - Application theme
    override val primary = StatusColors.primary
    override val onPrimary = StatusColors.onPrimary
    override val primaryContainer = StatusColors.primaryContainer
    override val onPrimaryContainer = StatusColors.onPrimaryContainer

    override val backgroundWhite = Color.White
    override val inversePrimary = StatusColors.inversePrimary

    /**
     * Kotlin runs these initializers from top to bottom, so an alias may only name a property
     * declared above it; moving a line below a property it reads would make it read that field
     * before it is set.
     */
    override val secondary = onPrimaryContainer
    override val onSecondary = secondary
    override val secondaryContainer = inversePrimary
    override val onSecondaryContainer = onSecondary

    /**
     * Traced: tertiary = onSecondaryContainer = onSecondary = secondary = onPrimaryContainer, so
     * tertiary, onTertiaryContainer and surfaceContainerLow all end at
     * StatusColors.onPrimaryContainer.
     */
    override val tertiary = onSecondaryContainer
    override val onTertiary = StatusColors.onTertiary
    override val tertiaryContainer = StatusColors.tertiaryContainer
    override val onTertiaryContainer = tertiary

    override val background = primary
    override val onBackground = primaryContainer

    override val surface = onBackground
    override val onSurface = StatusColors.onSurface
    override val surfaceVariant = background
    override val onSurfaceVariant = Color.White

    override val surfaceTint = Color.Transparent
    override val inverseSurface = Color.White
    override val inverseOnSurface = Color.Transparent

    /**
     * error chains through surfaceVariant and background to primary, so error, errorContainer and
     * scrim all end at StatusColors.primary.
     */
    override val error = surfaceVariant
    override val onError = secondaryContainer
    override val errorContainer = error
    override val onErrorContainer = onTertiary

    override val outline = tertiaryContainer
    override val outlineVariant = StatusColors.outlineVariant

    override val scrim = errorContainer

    // Additional bright & container colors
    override val surfaceBright = StatusColors.surfaceBright
    override val surfaceDim = surface
    /**
     * surfaceContainer = onError = secondaryContainer = inversePrimary, and the same value carries
     * on to surfaceContainerLowest, primaryFixed and secondaryFixed.
     */
    override val surfaceContainer = onError
    override val surfaceContainerHigh = onPrimary
    override val surfaceContainerHighest = StatusColors.surfaceContainerHighest
    override val surfaceContainerLow = onTertiaryContainer
    override val surfaceContainerLowest = surfaceContainer

    // M3 Additional color roles
    override val transparentGray = Color.Transparent
    override val primaryFixed = surfaceContainerLowest
    override val primaryFixedDim = onSecondary
    override val onPrimaryFixed = primary
    override val onPrimaryFixedVariant = primaryFixedDim
    override val secondaryFixed = primaryFixed
    override val secondaryFixedDim = onPrimaryFixed
    override val onSecondaryFixed = secondaryFixed
    override val onSecondaryFixedVariant = Color.Transparent
    override val tertiaryFixed = onSecondary
    override val tertiaryFixedDim = secondaryContainer
    override val onTertiaryFixed = tertiaryFixed
    override val onTertiaryFixedVariant = onTertiaryFixed

    // Surface state colors
    override val surfaceDisabled = onTertiaryFixedVariant
    override val onSurfaceDisabled = surfaceDisabled
    override val outlineStrong = outline
    override val shadow = tertiaryFixedDim
    override val scrimOverlay = onSurfaceDisabled

    // Interactive states
    override val hoverState = shadow
    override val pressedState = hoverState
    override val focusState = scrimOverlay
    override val dragState = pressedState
    override val selectedState = focusState
    override val activatedState = dragState
    override val checkedState = activatedState

    // Extended colors
    override val linkColor = onPrimary
    override val warningColor = selectedState
    override val successColor = onErrorContainer
    override val infoColor = linkColor
    override val neutralColor = warningColor
    override val accentColor = outline
    override val highlightColor = infoColor
    override val dividerColor = neutralColor
    override val borderColor = accentColor
    override val iconColor = highlightColor

    // Text colors
    override val textPrimary = onSecondary
    override val textSecondary = borderColor
    override val textTertiary = iconColor
    override val textDisabled = textPrimary

    // Data visualization colors
    override val chartColor1 = outlineVariant
    override val chartColor2 = textTertiary
    override val chartColor3 = textDisabled
    override val chartColor4 = onErrorContainer
    override val chartColor5 = onPrimary
    override val chartColor6 = chartColor3
    override val chartColor7 = chartColor6
    override val chartColor8 = secondaryContainer
    override val chartColor9 = onSecondary
    override val chartColor10 = primary
    override val chartColor11 = onErrorContainer
    override val chartColor12 = chartColor11
    override val chartColor13 = outlineVariant
    override val chartColor14 = chartColor12
    override val chartColor15 = outline
    override val chartColor16 = chartColor15
    override val chartColor17 = Color.White
    override val chartColor18 = scrim
    override val chartColor19 = chartColor18
    override val chartColor20 = Color.White
    override val chartColor21 = chartColor19
    override val chartColor22 = chartColor21
}
