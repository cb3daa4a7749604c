/*
 * A compact spacing set and singleton that overrides three GeneralSpacing getters with static Dp
 * values set at class load. The corner radius is 24 dp, the stroke width is 1 dp and the border
 * width is 0 dp.
 */
package at.melnemex.mbanking.ui.theme;

import androidx.compose.ui.unit.Dp;

public final class SmallDimensions extends GeneralSpacing {
    public static final SmallDimensions INSTANCE = new SmallDimensions();
    public static final float cornerRadius;

    public static final float spacingNone;

    public static final float strokeWidth;

    static {
        Dp.constructor_impl(0);
        Dp.constructor_impl(45);
        Dp.constructor_impl(15);
        Dp.constructor_impl(15);
        cornerRadius = Dp.constructor_impl(24);
        Dp.constructor_impl(10);
        Dp.constructor_impl(10);
        spacingNone = Dp.constructor_impl(0);
        strokeWidth = Dp.constructor_impl(1);
    }

    @Override
    public final float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The border width comes from spacingNone, so borders get 0 dp here while strokes get 1 dp.
     * LargeDimensions uses 1 dp for both.
     */
    @Override
    public final float getBorderWidth() {
        return spacingNone;
    }
}
