package at.rise.uielements.revolver;

/**
 * One of the three buttons on the bottom bar: its label and the drawables for the enabled and the
 * disabled state.
 */
public class BaseButton {

    public final String label;
    public final int enabledDrawable;
    public final int disabledDrawable;

    public BaseButton(String label, int enabledDrawable, int disabledDrawable) {
        this.label = label;
        this.enabledDrawable = enabledDrawable;
        this.disabledDrawable = disabledDrawable;
    }
}
