/*
 * Declares the full set of colors a theme supplies, together with its Material 3 ColorScheme, a
 * spacing set and a dark-theme flag. Colors are typed long because Compose's Color value class
 * reaches Java as its packed bits. DefaultColorScheme implements this interface by returning its
 * public fields unchanged, so the interface itself adds no defaults or derived colors.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.material3.ColorScheme;

public interface AppColors {
    long getOnSurfaceVariant();

    /**
     * Chart colors run from getChartColor1 to getChartColor22 and are declared out of order. Each
     * one is an independent value with no ordering between them.
     */
    long getChartColor21();

    long getOnTertiary();

    long getOnSecondary();

    long getChartColor2();

    long getSurfaceContainerLow();

    long getSurfaceVariant();

    /**
     * The fixed and fixed-dim roles follow Material 3 naming, as do the primary, secondary,
     * tertiary, surface and error families.
     */
    long getPrimaryFixed();

    long getOnError();

    long getChartColor19();

    long getBackground();

    long getSecondaryFixedDim();

    long getInversePrimary();

    long getOnPrimaryFixedVariant();

    long getWarningColor();

    long getTertiaryContainer();

    long getChartColor22();

    long getTertiaryFixedDim();

    long getChartColor1();

    long getTertiary();

    long getHighlightColor();

    long getInverseSurface();

    long getSurfaceBright();

    long getSurfaceContainer();

    long getSecondaryContainer();

    /**
     * The scheme is supplied next to the individual color getters. The interface does not require
     * the two to agree.
     */
    ColorScheme getColorScheme();

    long getSurfaceContainerHigh();

    long getOutline();

    long getChartColor3();

    long getSurface();

    long getBackgroundWhite();

    long getChartColor7();

    long getChartColor17();

    long getError();

    long getTertiaryFixed();

    long getChartColor12();

    long getChartColor11();

    long getIconColor();

    long getInverseOnSurface();

    long getOnTertiaryFixedVariant();

    long getChartColor5();

    long getPrimaryFixedDim();

    long getInfoColor();

    long getChartColor8();

    /**
     * One of seven interaction-state colors: pressed, focus, activated, drag, hover, checked and
     * selected.
     */
    long getPressedState();

    long getSuccessColor();

    long getFocusState();

    long getOnPrimary();

    long getPrimaryContainer();

    long getChartColor20();

    long getOnSurface();

    long getOnErrorContainer();

    long getSecondary();

    long getOnTertiaryFixed();

    long getChartColor14();

    long getOnSecondaryContainer();

    long getOutlineVariant();

    long getActivatedState();

    long getChartColor6();

    /**
     * Text colors come in four getters: primary, secondary, tertiary and disabled.
     */
    long getTextTertiary();

    long getTextSecondary();

    long getOnPrimaryFixed();

    long getScrim();

    long getDragState();

    long getOnSecondaryFixed();

    long getChartColor15();

    long getHoverState();

    long getChartColor16();

    long getSurfaceTint();

    long getNeutralColor();

    long getSurfaceDisabled();

    long getSecondaryFixed();

    long getChartColor18();

    long getCheckedState();

    long getAccentColor();

    long getDividerColor();

    long getShadow();

    long getChartColor13();

    long getOnBackground();

    /**
     * Returns the GeneralSpacing base type, so an implementation may hand out LargeDimensions,
     * SmallDimensions or DefaultDimensions.
     */
    GeneralSpacing getSpacing();

    long getSurfaceContainerLowest();

    long getTextPrimary();

    long getChartColor4();

    long getOnPrimaryContainer();

    long getErrorContainer();

    /**
     * The only boolean member. Implementations decide its value, and nothing here ties it to the
     * colors returned.
     */
    boolean isDarkTheme();

    long getPrimary();

    long getSelectedState();

    long getTextDisabled();

    long getOutlineStrong();

    long getSurfaceContainerHighest();

    long getChartColor9();

    long getScrimOverlay();

    long getOnSecondaryFixedVariant();

    long getOnTertiaryContainer();

    long getOnSurfaceDisabled();

    long getSurfaceDim();

    long getLinkColor();

    long getBorderColor();

    long getChartColor10();
}
