/*
 * Builds a lookup array for branching over CornerPosition and fills slots 0 to 2 with branch
 * numbers 1 to 3. Each store is wrapped so a NoSuchFieldError from the enum leaves that slot at 0
 * instead of failing class initialization.
 */
package at.melnemex.mbanking.ui.shapes;

public abstract class ShapeStyleMappings {
    // Lookup table for `when` branches over CornerPosition
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so the array has one slot per enum constant present at runtime.
        int[] mapping = new int[CornerPosition.values().length];
        try {
            CornerPosition side = CornerPosition.START;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CornerPosition side = CornerPosition.START;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CornerPosition side = CornerPosition.START;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
