/*
 * Maps attribute names to static int identifiers; the final class and private constructor leave
 * its static fields as the only usable members.
 */
package at.melnemex.mbanking;

/**
 * Attr resource identifiers.
 */
public final class R$attr {
    private R$attr() {}

    /**
     * Fields are not final, so each read sees the current value and none can be a switch case
     * label.
     */
    public static int borderColor = 2130968701;
    public static int borderWidth = 2130968705;
    public static int bottomBarColor = 2130968708;
    public static int bottomBarHeight = 2130968709;
    public static int circleColor = 2130968807;
    public static int imageTint = 2130969206;
    public static int label = 2130969257;
    public static int step = 2130969740;
    public static int steps = 2130969741;
    public static int tabIndicatorHeight = 2130969775;
    public static int transfertype = 2130969934;
}
