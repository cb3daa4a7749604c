package at.melnemex.mbanking.ui.shapes;

public abstract class ShapeStyleMappings {
    // Lookup table for `when` branches over ShapeSide
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots 0 to 2 get branch numbers 1 to 3. A NoSuchFieldError leaves its slot at 0 instead
        // of failing class initialization.
        int[] mapping = new int[ShapeSide.values().length];
        try {
            ShapeSide side = ShapeSide.START;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ShapeSide side = ShapeSide.START;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ShapeSide side = ShapeSide.START;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
