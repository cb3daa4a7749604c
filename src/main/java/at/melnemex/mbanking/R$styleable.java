/*
 * Pairs attribute arrays for four custom views with index constants. A view reads its XML
 * attributes with obtainStyledAttributes(attrs, one of these arrays) and then fetches each value
 * from the returned TypedArray at the matching index.
 */
package at.melnemex.mbanking;

public final class R$styleable {
    public static int CircularBackgroundImageView_borderColor = 0;
    public static int CircularBackgroundImageView_borderWidth = 1;
    /**
     * For example, CircularBackgroundImageView_circleColor is 2, so it reads the third entry of
     * that four-entry array, 2130968807.
     */
    public static int CircularBackgroundImageView_circleColor = 2;
    public static int CircularBackgroundImageView_imageTint = 3;
    public static int SwipeyTabWidget_bottomBarColor = 0;
    public static int SwipeyTabWidget_bottomBarHeight = 1;
    public static int SwipeyTabWidget_tabIndicatorHeight = 2;
    public static int TransferStepWidget_step = 0;
    public static int TransferStepWidget_steps = 1;
    public static int TransferWidget_transfertype = 0;
    public static int[] CircularBackgroundImageView = {2130968701, 2130968705, 2130968807, 2130969206};
    public static int[] SwipeyTabWidget = {2130968708, 2130968709, 2130969775};
    public static int[] TransferStepWidget = {2130969740, 2130969741};
    public static int[] TransferWidget = {2130969934};

    private R$styleable() {
    }
}
