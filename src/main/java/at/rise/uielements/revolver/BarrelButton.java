package at.rise.uielements.revolver;

/**
 * A button on the barrel. The id stays the same for a button, so a selection can be kept by id
 * while the list of a category changes.
 */
public class BarrelButton {

    public final int id;
    public final String label;
    public final int normalDrawable;
    public final int highlightedDrawable;

    public BarrelButton(int id, String label, int normalDrawable, int highlightedDrawable) {
        this.id = id;
        this.label = label;
        this.normalDrawable = normalDrawable;
        this.highlightedDrawable = highlightedDrawable;
    }
}
