/*
 * One Function2 class that serves as nineteen shared instances, told apart by switching_field.
 * Value 0 returns the localized order book details title. Every other value returns one status
 * color (background, text or icon for warning, neutral, inactive, pending, success or error), read
 * from the app's extended theme and boxed as Color. Each branch opens a replaceable group, may
 * trace, reads its value through the Composer, closes the group and returns. The static block
 * assigns the field values, so the mapping between named instances and switch cases lives in two
 * places that must stay in step.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.ThemeKt;

import kotlin.jvm.functions.Function2;

public final class OrderBookInfoScreenLambda implements Function2 {

    /**
     * Built with switching_field 9 in the static block, so invoke returns the extended theme's
     * inactive status icon color.
     */
    public static final OrderBookInfoScreenLambda inactiveIconLambda;

    /**
     * Gets value 10, which selects the pending status background color.
     */
    public static final OrderBookInfoScreenLambda pendingBackgroundLambda;

    /**
     * Gets value 11, which resolves to the pending status text color.
     */
    public static final OrderBookInfoScreenLambda pendingTextLambda;

    /**
     * Gets value 12, which returns the pending status icon color.
     */
    public static final OrderBookInfoScreenLambda pendingIconLambda;

    /**
     * Gets value 13, the branch that reads the success status background color.
     */
    public static final OrderBookInfoScreenLambda successBackgroundLambda;

    /**
     * Gets value 14, which returns the success status text color.
     */
    public static final OrderBookInfoScreenLambda successTextLambda;

    /**
     * Gets value 15, which returns the success status icon color.
     */
    public static final OrderBookInfoScreenLambda successIconLambda;

    /**
     * Gets value 16, which reads the error status background color.
     */
    public static final OrderBookInfoScreenLambda errorBackgroundLambda;

    /**
     * Gets value 17, the last explicit case, which returns the error status text color.
     */
    public static final OrderBookInfoScreenLambda errorTextLambda;

    /**
     * Gets value 18, which has no case of its own, so the default branch returns the error status
     * icon color.
     */
    public static final OrderBookInfoScreenLambda errorIconLambda;

    /**
     * Gets i itself, which is 1, selecting the warning status background color.
     */
    public static final OrderBookInfoScreenLambda warningBackgroundLambda;

    /**
     * Gets value 2, which returns the warning status text color.
     */
    public static final OrderBookInfoScreenLambda warningTextLambda;

    /**
     * Gets value 3, which returns the warning status icon color.
     */
    public static final OrderBookInfoScreenLambda warningIconLambda;

    /**
     * Gets value 4, which reads the neutral status background color.
     */
    public static final OrderBookInfoScreenLambda neutralBackgroundLambda;

    /**
     * Gets value 5, which returns the neutral status text color.
     */
    public static final OrderBookInfoScreenLambda neutralTextLambda;

    /**
     * Gets value 6, which returns the neutral status icon color.
     */
    public static final OrderBookInfoScreenLambda neutralIconLambda;

    /**
     * Gets value 7, which selects the inactive status background color.
     */
    public static final OrderBookInfoScreenLambda inactiveBackgroundLambda;

    /**
     * Gets value 8, which returns the inactive status text color.
     */
    public static final OrderBookInfoScreenLambda inactiveTextLambda;

    /**
     * The only instance created at its declaration; this initializer runs before the static block.
     * Its value 0 makes invoke return the order book details title as a String rather than a
     * Color.
     */
    public static final OrderBookInfoScreenLambda titleLambda = new OrderBookInfoScreenLambda(0);

    /**
     * Chooses the branch in invoke. Values 0 through 17 each have a case, and every other value,
     * including the 18 given to errorIconLambda, goes to the default branch.
     */
    public final int switching_field;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts its first argument to Composer and its second to Number, so any other
        // argument types throw ClassCastException. The returned Object is a String for value 0 and
        // a boxed Color for every other value.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The group key matches the trace key, and the group must be closed by
                // endReplaceGroup before the return below.
                composer.startReplaceGroup(1851347332);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1851347332, iIntValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderBookInfoScreen.kt:81)");
                }
                // Resolved through the composer against the current composition's resources.
                String strStringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_orderbook_details, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return strStringResource;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Each branch uses its own distinct group key, and the same number serves as its
                // trace key.
                composer2.startReplaceGroup(321865824);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(321865824, iIntValue2, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:542)");
                }
                // getExtendedTheme reads the app's extended color set from the composition,
                // passing MaterialTheme's stability flag. The getter yields a packed long, which
                // box_impl wraps into a Color object because invoke must return Object.
                long warningBackground = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer2, MaterialTheme.$stable).getStatusWarningBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return Color.box_impl(warningBackground);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                composer3.startReplaceGroup(-112097857);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-112097857, iIntValue3, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:543)");
                }
                // Same theme lookup as the case above, reading the warning text color instead.
                long warningText = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer3, MaterialTheme.$stable).getStatusWarningText();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return Color.box_impl(warningText);
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                composer4.startReplaceGroup(-546061538);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-546061538, iIntValue4, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:544)");
                }
                // Warning icon color, reached through warningIconLambda with value 3.
                long warningIcon = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer4, MaterialTheme.$stable).getStatusWarningIcon();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceGroup();
                return Color.box_impl(warningIcon);
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                composer5.startReplaceGroup(900631969);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(900631969, iIntValue5, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:550)");
                }
                // Neutral background color, reached through neutralBackgroundLambda with value 4.
                long neutralBackground = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer5, MaterialTheme.$stable).getStatusNeutralBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer5.endReplaceGroup();
                return Color.box_impl(neutralBackground);
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                composer6.startReplaceGroup(466668288);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(466668288, iIntValue6, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:551)");
                }
                // Neutral text color, for value 5.
                long neutralText = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer6, MaterialTheme.$stable).getStatusNeutralText();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer6.endReplaceGroup();
                return Color.box_impl(neutralText);
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                composer7.startReplaceGroup(32704607);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(32704607, iIntValue7, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:552)");
                }
                // Neutral icon color, for value 6.
                long neutralIcon = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer7, MaterialTheme.$stable).getStatusNeutralIcon();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer7.endReplaceGroup();
                return Color.box_impl(neutralIcon);
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue8 = ((Number) obj2).intValue();
                composer8.startReplaceGroup(1479398114);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1479398114, iIntValue8, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:558)");
                }
                // Inactive background color, for value 7.
                long inactiveBackground = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer8, MaterialTheme.$stable).getStatusInactiveBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer8.endReplaceGroup();
                return Color.box_impl(inactiveBackground);
            case 8:
                Composer composer9 = (Composer) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                composer9.startReplaceGroup(1045434433);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1045434433, iIntValue9, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:559)");
                }
                // Inactive text color, for value 8.
                long inactiveText = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer9, MaterialTheme.$stable).getStatusInactiveText();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer9.endReplaceGroup();
                return Color.box_impl(inactiveText);
            case 9:
                Composer composer10 = (Composer) obj;
                int iIntValue10 = ((Number) obj2).intValue();
                composer10.startReplaceGroup(611470752);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(611470752, iIntValue10, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:560)");
                }
                // Inactive icon color, for value 9.
                long inactiveIcon = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer10, MaterialTheme.$stable).getStatusInactiveIcon();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer10.endReplaceGroup();
                return Color.box_impl(inactiveIcon);
            case 10:
                Composer composer11 = (Composer) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                composer11.startReplaceGroup(-1274201561);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1274201561, iIntValue11, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:518)");
                }
                // Pending background color, for value 10; each status's cases run background,
                // text, icon in that order.
                long pendingBackground = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer11, MaterialTheme.$stable).getStatusPendingBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer11.endReplaceGroup();
                return Color.box_impl(pendingBackground);
            case 11:
                Composer composer12 = (Composer) obj;
                int iIntValue12 = ((Number) obj2).intValue();
                composer12.startReplaceGroup(437076806);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(437076806, iIntValue12, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:519)");
                }
                // Pending text color, for value 11.
                long pendingText = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer12, MaterialTheme.$stable).getStatusPendingText();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer12.endReplaceGroup();
                return Color.box_impl(pendingText);
            case 12:
                Composer composer13 = (Composer) obj;
                int iIntValue13 = ((Number) obj2).intValue();
                composer13.startReplaceGroup(-2146612123);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2146612123, iIntValue13, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:520)");
                }
                // Pending icon color, for value 12.
                long pendingIcon = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer13, MaterialTheme.$stable).getStatusPendingIcon();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer13.endReplaceGroup();
                return Color.box_impl(pendingIcon);
            case 13:
                Composer composer14 = (Composer) obj;
                int iIntValue14 = ((Number) obj2).intValue();
                composer14.startReplaceGroup(-835666466);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-835666466, iIntValue14, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:526)");
                }
                // Success background color, for value 13.
                long successBackground = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer14, MaterialTheme.$stable).getStatusSuccessBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer14.endReplaceGroup();
                return Color.box_impl(successBackground);
            case 14:
                Composer composer15 = (Composer) obj;
                int iIntValue15 = ((Number) obj2).intValue();
                composer15.startReplaceGroup(-1269630147);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1269630147, iIntValue15, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:527)");
                }
                // Success text color, for value 14.
                long successText = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer15, MaterialTheme.$stable).getStatusSuccessText();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer15.endReplaceGroup();
                return Color.box_impl(successText);
            case 15:
                Composer composer16 = (Composer) obj;
                int iIntValue16 = ((Number) obj2).intValue();
                composer16.startReplaceGroup(-1703593828);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1703593828, iIntValue16, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:528)");
                }
                // Success icon color, for value 15.
                long successIcon = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer16, MaterialTheme.$stable).getStatusSuccessIcon();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer16.endReplaceGroup();
                return Color.box_impl(successIcon);
            case 16:
                Composer composer17 = (Composer) obj;
                int iIntValue17 = ((Number) obj2).intValue();
                composer17.startReplaceGroup(-256900321);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-256900321, iIntValue17, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:534)");
                }
                // Error background color, for value 16.
                long errorBackground = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer17, MaterialTheme.$stable).getStatusErrorBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer17.endReplaceGroup();
                return Color.box_impl(errorBackground);
            case 17:
                Composer composer18 = (Composer) obj;
                int iIntValue18 = ((Number) obj2).intValue();
                composer18.startReplaceGroup(-690864002);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-690864002, iIntValue18, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:535)");
                }
                // Error text color, for value 17.
                long errorText = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer18, MaterialTheme.$stable).getStatusErrorText();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer18.endReplaceGroup();
                return Color.box_impl(errorText);
            // Catches every value not listed above. Only errorIconLambda (value 18) is built to
            // land here, so any other out-of-range value also yields the error icon color.
            default:
                Composer composer19 = (Composer) obj;
                int iIntValue19 = ((Number) obj2).intValue();
                composer19.startReplaceGroup(-1124827683);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1124827683, iIntValue19, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.getPropertiesForStatus.<anonymous> (OrderBookInfoScreen.kt:536)");
                }
                long errorIcon = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer19, MaterialTheme.$stable).getStatusErrorIcon();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer19.endReplaceGroup();
                return Color.box_impl(errorIcon);
        }
    }

    /**
     * Accepts any int; values outside 0 to 17 all behave like the default branch.
     */
    public OrderBookInfoScreenLambda(int i) {
        this.switching_field = i;
    }

    static {
        // i starts at 1, so each offset k gives the field value k + 1: warningBackgroundLambda
        // gets 1 and errorIconLambda gets 1 + 17 = 18. Reordering these lines or the switch cases
        // changes which color a named instance returns.
        int i = 0 + 1;
        warningBackgroundLambda = new OrderBookInfoScreenLambda(i);
        warningTextLambda = new OrderBookInfoScreenLambda(i + 1);
        warningIconLambda = new OrderBookInfoScreenLambda(i + 2);
        neutralBackgroundLambda = new OrderBookInfoScreenLambda(i + 3);
        neutralTextLambda = new OrderBookInfoScreenLambda(i + 4);
        neutralIconLambda = new OrderBookInfoScreenLambda(i + 5);
        inactiveBackgroundLambda = new OrderBookInfoScreenLambda(i + 6);
        inactiveTextLambda = new OrderBookInfoScreenLambda(i + 7);
        inactiveIconLambda = new OrderBookInfoScreenLambda(i + 8);
        pendingBackgroundLambda = new OrderBookInfoScreenLambda(i + 9);
        pendingTextLambda = new OrderBookInfoScreenLambda(i + 10);
        pendingIconLambda = new OrderBookInfoScreenLambda(i + 11);
        successBackgroundLambda = new OrderBookInfoScreenLambda(i + 12);
        successTextLambda = new OrderBookInfoScreenLambda(i + 13);
        successIconLambda = new OrderBookInfoScreenLambda(i + 14);
        errorBackgroundLambda = new OrderBookInfoScreenLambda(i + 15);
        errorTextLambda = new OrderBookInfoScreenLambda(i + 16);
        // 18 has no case of its own, so this instance reaches the default branch, which returns
        // the error icon color.
        errorIconLambda = new OrderBookInfoScreenLambda(i + 17);
    }
}
