/*
 * Supplies a spacing set as a singleton whose overrides read static Dp values fixed at class load.
 * Dp reaches Java as a float, so each field is the float produced by Dp.constructor_impl. Getters
 * that are not overridden fall back to GeneralSpacing.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.ui.unit.Dp;

public final class LargeDimensions extends GeneralSpacing {
    /**
     * Created before the static block runs. This is harmless because the getters read the static
     * fields only when called.
     */
    public static final LargeDimensions INSTANCE = new LargeDimensions();
    public static final float itemHeight;
    public static final float largeGap;
    public static final float mediumGap;
    public static final float rowHeight;

    public static final float smallGap;
    public static final float thinStroke;

    static {
        Dp.constructor_impl(40);
        Dp.constructor_impl(45);
        Dp.constructor_impl(15);
        Dp.constructor_impl(15);
        Dp.constructor_impl(20);
        Dp.constructor_impl(10);
        // The int arguments widen to float, so 70 becomes 70.0f dp.
        itemHeight = Dp.constructor_impl(70);
        thinStroke = Dp.constructor_impl(1);
        smallGap = Dp.constructor_impl(3);
        Dp.constructor_impl(1);
        mediumGap = Dp.constructor_impl(8);
        largeGap = Dp.constructor_impl(16);
        rowHeight = Dp.constructor_impl(66);
    }

    @Override
    public final float getItemHeight() {
        return itemHeight;
    }

    /**
     * The corner radius comes from smallGap, so it is 3 dp rather than a dedicated value.
     */
    @Override
    public final float getCornerRadius() {
        return smallGap;
    }

    @Override
    public final float getRowHeight() {
        return rowHeight;
    }

    /**
     * The border width comes from thinStroke, so it is 1 dp.
     */
    @Override
    public final float getBorderWidth() {
        return thinStroke;
    }

    @Override
    public final float getLargeGap() {
        return largeGap;
    }

    @Override
    public final float getMediumGap() {
        return mediumGap;
    }
}
