/*
 * Implements AppColors with public mutable fields, each read by a final getter that returns it
 * unchanged. Nothing in the class fills the fields, so callers must assign the colors, the
 * ColorScheme and the spacing set before reading them. Otherwise the getters return 0L, null or
 * false. A write to a field is visible on the next getter call because nothing is cached or
 * copied.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.material3.ColorScheme;

public final class DefaultColorScheme implements AppColors {
    /**
     * Returned by getSpacing. It is typed LargeDimensions, which extends GeneralSpacing, so it
     * satisfies the interface's return type. It stays null until assigned.
     */
    public LargeDimensions spacing;
    /**
     * getColorScheme returns this same reference. The long fields are kept apart from it, and
     * nothing here keeps the two in step.
     */
    public ColorScheme scheme;
    /**
     * The only field with an explicit initializer, so isDarkTheme reports false until a caller
     * writes true.
     */
    public boolean darkTheme = false;
    /**
     * From here through surfaceTint the fields follow Material 3 color role names. Each holds a
     * Compose Color's packed bits and starts at 0L.
     */
    public long primary;
    public long onPrimary;
    public long primaryContainer;
    public long onPrimaryContainer;
    public long secondary;
    public long onSecondary;
    public long secondaryContainer;
    public long onSecondaryContainer;
    public long tertiary;
    public long onTertiary;
    public long tertiaryContainer;
    public long onTertiaryContainer;
    public long error;
    public long onError;
    public long errorContainer;
    public long onErrorContainer;
    public long background;
    public long onBackground;
    public long surface;
    public long onSurface;
    public long surfaceVariant;
    public long onSurfaceVariant;
    public long outline;
    public long outlineVariant;
    public long scrim;
    public long inverseSurface;
    public long inverseOnSurface;
    public long inversePrimary;
    public long surfaceDim;
    public long surfaceBright;
    public long surfaceContainerLowest;
    public long surfaceContainerLow;
    public long surfaceContainer;
    public long surfaceContainerHigh;
    public long surfaceContainerHighest;
    public long surfaceTint;
    /**
     * The fixed and fixed-dim roles follow. Each on-role holds its own value and is not derived
     * from the matching base role.
     */
    public long primaryFixed;
    public long primaryFixedDim;
    public long onPrimaryFixed;
    public long onSecondaryFixedVariant;
    public long secondaryFixedDim;
    public long secondaryFixed;
    public long onSecondaryFixed;
    public long tertiaryFixedDim;
    public long tertiaryFixed;
    public long onTertiaryFixed;
    public long onTertiaryFixedVariant;
    public long onPrimaryFixedVariant;
    /**
     * From here on the fields are app-specific extras with no counterpart in Material 3's
     * ColorScheme.
     */
    public long surfaceDisabled;
    public long onSurfaceDisabled;
    public long scrimOverlay;
    public long backgroundWhite;
    public long highlightColor;
    public long neutralColor;
    /**
     * The seven interaction-state colors each have their own getter, and none falls back to
     * another.
     */
    public long selectedState;
    public long checkedState;
    public long activatedState;
    public long hoverState;
    public long pressedState;
    public long dragState;
    public long focusState;
    /**
     * The text, border and divider colors are independent of onSurface and outline.
     */
    public long textDisabled;
    public long borderColor;
    public long dividerColor;
    public long textPrimary;
    public long textSecondary;
    public long textTertiary;
    public long accentColor;
    public long iconColor;
    public long successColor;
    public long warningColor;
    public long infoColor;
    public long linkColor;
    /**
     * Twenty-two chart colors. getChartColorN always reads chartColorN with the same N.
     */
    public long chartColor1;
    public long chartColor2;
    public long chartColor3;
    public long chartColor4;
    public long chartColor5;
    public long chartColor6;
    public long chartColor7;
    public long chartColor8;
    public long chartColor9;
    public long chartColor10;
    public long chartColor11;
    public long chartColor12;
    public long chartColor13;
    public long chartColor14;
    public long chartColor15;
    public long chartColor16;
    public long chartColor17;
    public long chartColor18;
    public long chartColor19;
    public long chartColor20;
    public long chartColor21;
    public long chartColor22;
    /**
     * shadow and outlineStrong are extras beside scrim and outline, with separate storage.
     */
    public long shadow;
    public long outlineStrong;

    /**
     * Each getter is final and returns its field as stored, with no conversion and no fallback to
     * another role.
     */
    @Override
    public final long getOnSurfaceVariant() {
        return onSurfaceVariant;
    }

    @Override
    public final long getOnTertiary() {
        return onTertiary;
    }

    @Override
    public final long getChartColor2() {
        return chartColor2;
    }

    @Override
    public final long getSurfaceVariant() {
        return surfaceVariant;
    }

    @Override
    public final long getOnError() {
        return onError;
    }

    /**
     * background and backgroundWhite are separate fields. Setting one does not change what the
     * other getter returns.
     */
    @Override
    public final long getBackground() {
        return background;
    }

    @Override
    public final long getInversePrimary() {
        return inversePrimary;
    }

    @Override
    public final long getChartColor22() {
        return chartColor22;
    }

    @Override
    public final long getChartColor1() {
        return chartColor1;
    }

    @Override
    public final long getSurfaceBright() {
        return surfaceBright;
    }

    @Override
    public final long getSecondaryContainer() {
        return secondaryContainer;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the result are seen by
     * every later caller.
     */
    @Override
    public final ColorScheme getColorScheme() {
        return scheme;
    }

    @Override
    public final long getSurfaceContainerHigh() {
        return surfaceContainerHigh;
    }

    /**
     * Three outline fields exist: outline, outlineVariant and outlineStrong. Each getter reads
     * only its own.
     */
    @Override
    public final long getOutline() {
        return outline;
    }

    @Override
    public final long getBackgroundWhite() {
        return backgroundWhite;
    }

    @Override
    public final long getError() {
        return error;
    }

    @Override
    public final long getTertiaryFixed() {
        return tertiaryFixed;
    }

    @Override
    public final long getChartColor11() {
        return chartColor11;
    }

    @Override
    public final long getInverseOnSurface() {
        return inverseOnSurface;
    }

    @Override
    public final long getChartColor5() {
        return chartColor5;
    }

    @Override
    public final long getInfoColor() {
        return infoColor;
    }

    @Override
    public final long getPressedState() {
        return pressedState;
    }

    @Override
    public final long getSuccessColor() {
        return successColor;
    }

    /**
     * State getters such as this one return the raw field. No alpha or blending is applied here.
     */
    @Override
    public final long getFocusState() {
        return focusState;
    }
    @Override
    public final long getChartColor20() {
        return chartColor20;
    }

    @Override
    public final long getOnErrorContainer() {
        return onErrorContainer;
    }

    @Override
    public final long getOnTertiaryFixed() {
        return onTertiaryFixed;
    }

    @Override
    public final long getChartColor14() {
        return chartColor14;
    }

    @Override
    public final long getOnSecondaryContainer() {
        return onSecondaryContainer;
    }

    @Override
    public final long getTextTertiary() {
        return textTertiary;
    }

    @Override
    public final long getChartColor15() {
        return chartColor15;
    }

    @Override
    public final long getChartColor16() {
        return chartColor16;
    }

    @Override
    public final long getDividerColor() {
        return dividerColor;
    }

    @Override
    public final long getChartColor13() {
        return chartColor13;
    }

    @Override
    public final long getPrimaryContainer() {
        return primaryContainer;
    }

    @Override
    public final long getOutlineVariant() {
        return outlineVariant;
    }

    @Override
    public final long getChartColor6() {
        return chartColor6;
    }

    @Override
    public final long getTextSecondary() {
        return textSecondary;
    }

    @Override
    public final long getScrim() {
        return scrim;
    }

    @Override
    public final long getOnSecondaryFixed() {
        return onSecondaryFixed;
    }

    @Override
    public final long getHoverState() {
        return hoverState;
    }

    @Override
    public final long getSurfaceTint() {
        return surfaceTint;
    }

    @Override
    public final long getSurfaceDisabled() {
        return surfaceDisabled;
    }

    @Override
    public final long getChartColor18() {
        return chartColor18;
    }

    @Override
    public final long getAccentColor() {
        return accentColor;
    }

    @Override
    public final long getShadow() {
        return shadow;
    }

    @Override
    public final long getOnBackground() {
        return onBackground;
    }

    @Override
    public final long getSurfaceContainerLowest() {
        return surfaceContainerLowest;
    }

    @Override
    public final long getChartColor4() {
        return chartColor4;
    }

    @Override
    public final long getErrorContainer() {
        return errorContainer;
    }

    @Override
    public final long getPrimary() {
        return primary;
    }

    /**
     * textDisabled is separate from onSurfaceDisabled and surfaceDisabled, so all three must be
     * set.
     */
    @Override
    public final long getTextDisabled() {
        return textDisabled;
    }

    @Override
    public final long getSurfaceContainerHighest() {
        return surfaceContainerHighest;
    }

    @Override
    public final long getScrimOverlay() {
        return scrimOverlay;
    }

    @Override
    public final long getOnTertiaryContainer() {
        return onTertiaryContainer;
    }

    @Override
    public final long getSurfaceDim() {
        return surfaceDim;
    }

    @Override
    public final long getBorderColor() {
        return borderColor;
    }

    @Override
    public final long getChartColor21() {
        return chartColor21;
    }

    @Override
    public final long getOnSecondary() {
        return onSecondary;
    }

    @Override
    public final long getSurfaceContainerLow() {
        return surfaceContainerLow;
    }

    @Override
    public final long getPrimaryFixed() {
        return primaryFixed;
    }

    @Override
    public final long getChartColor19() {
        return chartColor19;
    }

    @Override
    public final long getSecondaryFixedDim() {
        return secondaryFixedDim;
    }

    @Override
    public final long getOnPrimaryFixedVariant() {
        return onPrimaryFixedVariant;
    }

    @Override
    public final long getWarningColor() {
        return warningColor;
    }

    @Override
    public final long getChartColor8() {
        return chartColor8;
    }

    @Override
    public final long getTertiaryContainer() {
        return tertiaryContainer;
    }

    @Override
    public final long getTertiaryFixedDim() {
        return tertiaryFixedDim;
    }

    @Override
    public final long getTertiary() {
        return tertiary;
    }

    @Override
    public final long getHighlightColor() {
        return highlightColor;
    }

    @Override
    public final long getInverseSurface() {
        return inverseSurface;
    }

    @Override
    public final long getSurfaceContainer() {
        return surfaceContainer;
    }

    /**
     * The declared return type is GeneralSpacing. Callers get the LargeDimensions overrides if one
     * was assigned, or null otherwise.
     */
    @Override
    public final GeneralSpacing getSpacing() {
        return spacing;
    }

    @Override
    public final long getTextPrimary() {
        return textPrimary;
    }

    /**
     * Returns the stored flag. Nothing checks it against the assigned colors.
     */
    @Override
    public final boolean isDarkTheme() {
        return darkTheme;
    }

    @Override
    public final long getSelectedState() {
        return selectedState;
    }

    @Override
    public final long getChartColor3() {
        return chartColor3;
    }

    @Override
    public final long getOutlineStrong() {
        return outlineStrong;
    }

    @Override
    public final long getSurface() {
        return surface;
    }

    @Override
    public final long getChartColor9() {
        return chartColor9;
    }

    @Override
    public final long getOnSecondaryFixedVariant() {
        return onSecondaryFixedVariant;
    }

    @Override
    public final long getOnSurfaceDisabled() {
        return onSurfaceDisabled;
    }

    @Override
    public final long getOnPrimary() {
        return onPrimary;
    }

    @Override
    public final long getLinkColor() {
        return linkColor;
    }

    /**
     * Reads chartColor10, not chartColor1. Getter names and field names match exactly for every
     * chart slot.
     */
    @Override
    public final long getChartColor10() {
        return chartColor10;
    }

    @Override
    public final long getChartColor7() {
        return chartColor7;
    }

    @Override
    public final long getChartColor17() {
        return chartColor17;
    }

    @Override
    public final long getChartColor12() {
        return chartColor12;
    }

    @Override
    public final long getIconColor() {
        return iconColor;
    }

    @Override
    public final long getOnTertiaryFixedVariant() {
        return onTertiaryFixedVariant;
    }

    @Override
    public final long getPrimaryFixedDim() {
        return primaryFixedDim;
    }

    @Override
    public final long getOnSurface() {
        return onSurface;
    }

    @Override
    public final long getSecondary() {
        return secondary;
    }

    @Override
    public final long getActivatedState() {
        return activatedState;
    }

    @Override
    public final long getOnPrimaryFixed() {
        return onPrimaryFixed;
    }

    @Override
    public final long getDragState() {
        return dragState;
    }

    @Override
    public final long getNeutralColor() {
        return neutralColor;
    }

    @Override
    public final long getSecondaryFixed() {
        return secondaryFixed;
    }

    @Override
    public final long getCheckedState() {
        return checkedState;
    }

    @Override
    public final long getOnPrimaryContainer() {
        return onPrimaryContainer;
    }
}
