/*
 * Supplies the texts and theme colors of an order-status info box as eighteen shared instances of
 * one Function2 class, told apart only by an integer variant. invoke takes a Composer and changed
 * flags, switches on the variant, and inside that branch's own replace group reads either a string
 * resource or a color from the extended Material theme. Colors come back boxed as Color and texts
 * as String, so callers cast the Object result. The colors come from the theme's accepted, error,
 * cancel and info families, and the trace labels tie every value to SecurityOrderStatus info-box
 * properties.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.ThemeKt;
import kotlin.jvm.functions.Function2;

public final class SecurityOrderStatusInfoBoxLambda implements Function2 {
    /**
     * Variant 0, the text provider built on the accepted info-box string resource.
     */
    public static final SecurityOrderStatusInfoBoxLambda acceptedTextProvider;
    /**
     * Variant 10, one of the four info-color providers.
     */
    public static final SecurityOrderStatusInfoBoxLambda backgroundColorProvider;
    /**
     * Variant 11; yields the same info content color as iconColorProvider.
     */
    public static final SecurityOrderStatusInfoBoxLambda borderColorProvider;
    /**
     * Variant 8, text provider for the cancel info-box string.
     */
    public static final SecurityOrderStatusInfoBoxLambda cancelTextProvider;
    /**
     * Variant 15, one of the three accepted-color providers.
     */
    public static final SecurityOrderStatusInfoBoxLambda containerColorProvider;
    /**
     * Variant 16, an accepted-color provider.
     */
    public static final SecurityOrderStatusInfoBoxLambda contentColorProvider;
    /**
     * Variant 12, text provider for the info-box description.
     */
    public static final SecurityOrderStatusInfoBoxLambda descriptionTextProvider;
    /**
     * Variant 7, one of the three cancel-color providers.
     */
    public static final SecurityOrderStatusInfoBoxLambda disabledColorProvider;
    /**
     * Variant 17; no case matches it, so invoke serves it from the default branch.
     */
    public static final SecurityOrderStatusInfoBoxLambda fallbackColorProvider;
    /**
     * Variant 14; shares its info content color with borderColorProvider.
     */
    public static final SecurityOrderStatusInfoBoxLambda iconColorProvider;
    /**
     * Variant 9, an info-color provider.
     */
    public static final SecurityOrderStatusInfoBoxLambda onSurfaceColorProvider;
    /**
     * Picks the branch in invoke. The constructor fixes it, and the shared instances use 0 to 17.
     * Any value outside 0 to 16 lands in the default branch.
     */
    public final int variant;
    /**
     * Variant 6, a cancel-color provider.
     */
    public static final SecurityOrderStatusInfoBoxLambda outlineColorProvider;
    /**
     * Variant 1, one of the three error-color providers.
     */
    public static final SecurityOrderStatusInfoBoxLambda primaryColorProvider;
    /**
     * Variant 2, an error-color provider.
     */
    public static final SecurityOrderStatusInfoBoxLambda secondaryColorProvider;
    /**
     * Variant 4, text provider for the sepa_error_main string.
     */
    public static final SecurityOrderStatusInfoBoxLambda sepaErrorTextProvider;
    /**
     * Variant 5, a cancel-color provider.
     */
    public static final SecurityOrderStatusInfoBoxLambda surfaceColorProvider;
    /**
     * Variant 3, an error-color provider.
     */
    public static final SecurityOrderStatusInfoBoxLambda tertiaryColorProvider;
    /**
     * Variant 13, text provider for the info-box title.
     */
    public static final SecurityOrderStatusInfoBoxLambda titleTextProvider;

    static {
        // Builds each shared instance once during class initialization, numbering the variants 0
        // to 17 in the order of this block. The number, not the field name, decides what invoke
        // returns, so renumbering here changes the result for every caller of that field.
        SecurityOrderStatusInfoBoxLambda $fun$acceptedTextProvider$1 = new SecurityOrderStatusInfoBoxLambda(0);
        acceptedTextProvider = $fun$acceptedTextProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$primaryColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(1);
        primaryColorProvider = $fun$primaryColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$secondaryColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(2);
        secondaryColorProvider = $fun$secondaryColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$tertiaryColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(3);
        tertiaryColorProvider = $fun$tertiaryColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$sepaErrorTextProvider$1 = new SecurityOrderStatusInfoBoxLambda(4);
        sepaErrorTextProvider = $fun$sepaErrorTextProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$surfaceColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(5);
        surfaceColorProvider = $fun$surfaceColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$outlineColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(6);
        outlineColorProvider = $fun$outlineColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$disabledColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(7);
        disabledColorProvider = $fun$disabledColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$cancelTextProvider$1 = new SecurityOrderStatusInfoBoxLambda(8);
        cancelTextProvider = $fun$cancelTextProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$onSurfaceColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(9);
        onSurfaceColorProvider = $fun$onSurfaceColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$backgroundColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(10);
        backgroundColorProvider = $fun$backgroundColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$borderColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(11);
        borderColorProvider = $fun$borderColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$descriptionTextProvider$1 = new SecurityOrderStatusInfoBoxLambda(12);
        descriptionTextProvider = $fun$descriptionTextProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$titleTextProvider$1 = new SecurityOrderStatusInfoBoxLambda(13);
        titleTextProvider = $fun$titleTextProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$iconColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(14);
        iconColorProvider = $fun$iconColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$containerColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(15);
        containerColorProvider = $fun$containerColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$contentColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(16);
        contentColorProvider = $fun$contentColorProvider$1;
        SecurityOrderStatusInfoBoxLambda $fun$fallbackColorProvider$1 = new SecurityOrderStatusInfoBoxLambda(17);
        fallbackColorProvider = $fun$fallbackColorProvider$1;
    }

    /**
     * The constructor is public, so further instances can be built. A variant from 0 to 16 reuses
     * a named branch, and every other value gets the accepted content color.
     */
    public SecurityOrderStatusInfoBoxLambda(int value) {
        this.variant = value;
    }

    /**
     * Treats the first argument as the Composer and the second as changed flags. The flags only
     * feed traceEventStart and never cause skipping. The result is a String for variants 0, 4, 8,
     * 12 and 13 and a boxed Color for all others, and nothing is cached in the instance, so each
     * call reads the value afresh.
     */
    @Override
    public final Object invoke(Object $composer, Object num) {
        Composer composer;
        // Each branch opens a replace group under a key of its own, so switching variants at one
        // call site gives the composer a different group instead of reusing the previous one's
        // slots.
        switch (this.variant) {
            // Accepted text. stringResource resolves the id through the composition's current
            // resources, so the text follows a locale or configuration change on the next
            // recomposition.
            case 0:
                composer = (Composer) $composer;
                int $changed = ((Number) num).intValue();
                // The integer key identifies this branch's group to the composer and has to stay
                // distinct from the keys of the other branches.
                composer.startReplaceGroup(1298314711);
                String str = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:57)";
                // Tracing runs only while a trace is being recorded; the start and end calls stay
                // paired around the read.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1298314711, $changed, -1, str);
                }
                String stringResource = StringResources_androidKt.stringResource(R.string.security_order_infobox_accepted, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The group must close before the return. A path that returned without
                // endReplaceGroup would leave the composer's group nesting unbalanced for
                // everything composed after it.
                composer.endReplaceGroup();
                return stringResource;
            // First of the error colors: getExtendedTheme receives the composer and
            // MaterialTheme.$stable, and the getter on the object it returns gives the color as a
            // raw long.
            case 1:
                composer = (Composer) $composer;
                int $changed2 = ((Number) num).intValue();
                composer.startReplaceGroup(393954536);
                String str2 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:72)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(393954536, $changed2, -1, str2);
                }
                long jM = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getErrorContainerColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // The long is boxed into a Color because invoke has to return Object; a caller
                // casts the result back to Color.
                return Color.box_impl(jM);
            // Error icon color, built the same way as case 1 under its own group key.
            case 2:
                composer = (Composer) $composer;
                int $changed3 = ((Number) num).intValue();
                composer.startReplaceGroup(549565893);
                String str3 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:75)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(549565893, $changed3, -1, str3);
                }
                long jY0 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getErrorIconColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jY0);
            // Error content color. With cases 1 and 2 this completes the error set, ordered
            // container, icon, content by variant.
            case 3:
                composer = (Composer) $composer;
                int $changed4 = ((Number) num).intValue();
                composer.startReplaceGroup(-830219420);
                String str4 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:71)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-830219420, $changed4, -1, str4);
                }
                long jV = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getErrorContentColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jV);
            // Text branch for the sepa_error_main string. It returns a String, not a Color,
            // although its neighbouring variants are color branches.
            case 4:
                composer = (Composer) $composer;
                int $changed5 = ((Number) num).intValue();
                composer.startReplaceGroup(-1730581800);
                String str5 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:69)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1730581800, $changed5, -1, str5);
                }
                String stringResource2 = StringResources_androidKt.stringResource(R.string.sepa_error_main, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource2;
            // Cancel container color, the first of the cancel set that spans variants 5 to 7.
            case 5:
                composer = (Composer) $composer;
                int $changed6 = ((Number) num).intValue();
                composer.startReplaceGroup(1660025321);
                String str6 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:83)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1660025321, $changed6, -1, str6);
                }
                long jQ0 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getCancelContainerColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jQ0);
            // Cancel icon color, following the same pattern as case 5 with its own key.
            case 6:
                composer = (Composer) $composer;
                int $changed7 = ((Number) num).intValue();
                composer.startReplaceGroup(1815636678);
                String str7 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:86)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1815636678, $changed7, -1, str7);
                }
                long jF0 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getCancelIconColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jF0);
            // Cancel content color, the last of the cancel set.
            case 7:
                composer = (Composer) $composer;
                int $changed8 = ((Number) num).intValue();
                composer.startReplaceGroup(435851365);
                String str8 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:82)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(435851365, $changed8, -1, str8);
                }
                long jG = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getCancelContentColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jG);
            // Cancel info-box text. Like every text branch, it does the resource lookup inside its
            // own group and returns the String without boxing.
            case 8:
                composer = (Composer) $composer;
                int $changed9 = ((Number) num).intValue();
                composer.startReplaceGroup(-464511015);
                String str9 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:81)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-464511015, $changed9, -1, str9);
                }
                String stringResource3 = StringResources_androidKt.stringResource(R.string.security_order_infobox_cancel, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource3;
            // Info container color. The info colors span variants 9, 10, 11 and 14, with the text
            // branches 12 and 13 in between.
            case 9:
                composer = (Composer) $composer;
                int $changed10 = ((Number) num).intValue();
                composer.startReplaceGroup(1079369264);
                String str10 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:47)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1079369264, $changed10, -1, str10);
                }
                long jP0 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getInfoContainerColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jP0);
            // Info description color; this is the only branch that reads getInfoDescriptionColor.
            case 10:
                composer = (Composer) $composer;
                int $changed11 = ((Number) num).intValue();
                composer.startReplaceGroup(726458957);
                String str11 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:50)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(726458957, $changed11, -1, str11);
                }
                long jV0 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getInfoDescriptionColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jV0);
            // Info content color. Case 14 reads the same getter, so borderColorProvider and
            // iconColorProvider return equal colors under the same theme.
            case 11:
                composer = (Composer) $composer;
                int $changed12 = ((Number) num).intValue();
                composer.startReplaceGroup(608822188);
                String str12 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:46)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(608822188, $changed12, -1, str12);
                }
                long jV02 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getInfoContentColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jV02);
            // Info-box description text.
            case 12:
                composer = (Composer) $composer;
                int $changed13 = ((Number) num).intValue();
                composer.startReplaceGroup(-253247807);
                String str13 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:49)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-253247807, $changed13, -1, str13);
                }
                String stringResource4 = StringResources_androidKt.stringResource(R.string.security_order_infobox_description, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource4;
            // Info-box title text; as in every branch, the value is resolved again on each call.
            case 13:
                composer = (Composer) $composer;
                int $changed14 = ((Number) num).intValue();
                composer.startReplaceGroup(-370884576);
                String str14 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:45)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-370884576, $changed14, -1, str14);
                }
                String stringResource5 = StringResources_androidKt.stringResource(R.string.security_order_infobox_title, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource5;
            // Second reader of getInfoContentColor; only its group key and trace label differ from
            // case 11.
            case 14:
                composer = (Composer) $composer;
                int $changed15 = ((Number) num).intValue();
                composer.startReplaceGroup(255911881);
                String str15 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:51)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(255911881, $changed15, -1, str15);
                }
                long jV03 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getInfoContentColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jV03);
            // Accepted container color, the first of the accepted set that continues with case 16
            // and the default branch.
            case 15:
                composer = (Composer) $composer;
                int $changed16 = ((Number) num).intValue();
                composer.startReplaceGroup(-872116249);
                String str16 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:59)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-872116249, $changed16, -1, str16);
                }
                long jU = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getAcceptedContainerColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jU);
            // Accepted icon color.
            case 16:
                composer = (Composer) $composer;
                int $changed17 = ((Number) num).intValue();
                composer.startReplaceGroup(-716504892);
                String str17 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:62)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-716504892, $changed17, -1, str17);
                }
                long jN0 = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getAcceptedIconColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jN0);
            // Serves variant 17 and any variant above 16 or below 0 with the accepted content
            // color, so an out-of-range variant still gets a Color and is not rejected by the
            // switch.
            default:
                composer = (Composer) $composer;
                int $changed18 = ((Number) num).intValue();
                composer.startReplaceGroup(-2096290205);
                String str18 = "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecurityOrderStatus.<get-getInfoBoxProperties>.<anonymous> (SecuritiesOrderInfoContract.kt:58)";
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2096290205, $changed18, -1, str18);
                }
                long jZ = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getAcceptedContentColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return Color.box_impl(jZ);
        }
    }
}
