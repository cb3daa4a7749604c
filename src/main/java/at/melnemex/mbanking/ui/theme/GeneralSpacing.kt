/*
 * Holds the app's fixed layout measurements as Dp values and PaddingValues, grouped into padding
 * presets, a spacing scale and gap sizes. Because the class is abstract, it can only be used
 * through a subclass, which may override just the members marked open; every other value is final
 * and the same in every subclass.
 */
package at.melnemex.mbanking.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * General Spacing
 * Defines spacing constants for consistent layout and padding throughout the application
 */
abstract class GeneralSpacing {
    // Padding values
    val buttonPadding = PaddingValues(horizontal = 10.dp)
    val listItemPadding = PaddingValues(vertical = 8.dp)
    val cardPadding = PaddingValues(16.dp)
    val contentPadding = PaddingValues(8.dp)
    val dialogPadding = PaddingValues(16.dp)
    val labelPadding = PaddingValues(horizontal = 16.dp)

    // Specialized padding combinations
    val footerPadding = PaddingValues(bottom = 8.dp)
    val footerPaddingLarge = PaddingValues(bottom = 16.dp)
    val tinyPadding = PaddingValues(4.dp)
    val verticalPaddingSmall = PaddingValues(vertical = 8.dp)
    val verticalPaddingMedium = PaddingValues(vertical = 16.dp)
    val verticalPaddingXs = PaddingValues(vertical = 4.dp)
    val bottomPaddingMd = PaddingValues(bottom = 12.dp)
    val bottomPaddingSm = PaddingValues(bottom = 8.dp)
    val hairlinePadding = PaddingValues(vertical = 2.dp)
    val badgePadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp)

    // Common padding combinations
    val startPadding = PaddingValues(horizontal = 8.dp)
    val startPaddingMedium = PaddingValues(horizontal = 16.dp)
    val startPaddingLarge = PaddingValues(horizontal = 12.dp)
    val startPaddingXxl = PaddingValues(horizontal = 32.dp)
    val startPaddingXl = PaddingValues(horizontal = 24.dp)
    val startPaddingXs = PaddingValues(horizontal = 4.dp)

    // Spacing dimensions
    val spacingXxs = 4.dp
    /**
     * spacingXs and spacingSm are separate properties that both hold 8.dp, as spacingS and
     * spacingMd both hold 12.dp; changing one leaves its twin unchanged, so callers using the two
     * names can drift apart.
     */
    val spacingXs = 8.dp
    val spacingS = 12.dp
    val spacingSm = 8.dp
    val spacingMd = 12.dp
    val spacingM = 16.dp
    val spacingLg = 32.dp
    val spacingL = 32.dp
    val spacingXxl = 64.dp

    // Space constants
    open val noSpacing = 0.dp
    open val tileGap = 8.dp
    open val chipGap = 8.dp
    val chipPadding = PaddingValues(8.dp)
    val rowGap = 8.dp
    val iconTextGap = 4.dp
    open val listGap = 7.dp
    val iconGap = 7.dp
    val sectionGap =24.dp
    val inlineGap = 4.dp

    // Additional utility dimensions
    val hairline = 2.dp
    open val screenPadding = 36.dp
    open val iconSize = 36.dp

    // Standard dimensions
    open val dividerThickness = 1.dp
    val horizontalDividerThicknessValue = 1.dp

    /**
     * The composable getter returns the plain horizontalDividerThicknessValue, so it can only be
     * read inside composition; non-composable code has to read the value field directly.
     */
    val horizontalDividerThickness: Dp
        @Composable get() = horizontalDividerThicknessValue

}
