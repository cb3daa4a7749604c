package at.rise.uielements.revolver;

/**
 * The positions that BaseButtonListener.onBaseButtonClick reports: the index of the base button
 * from the left.
 */
public final class BaseButtonType {

    private BaseButtonType() {
    }

    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
}
