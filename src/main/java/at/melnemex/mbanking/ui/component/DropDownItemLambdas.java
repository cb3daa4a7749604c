/*
 * Bundles fifteen small composable bodies into one Function2 class: each static instance fixes an
 * index, and invoke switches on that index to run the matching body with the Composer and
 * change-flag int it receives. Indices 0 to 6 return fixed label strings, 7 to 12 emit UI and
 * return Unit, and 13 and 14 return boxed info-box colors. Value-returning bodies wrap their work
 * in a replace group and never skip, while Unit bodies can skip when nothing changed. Several
 * bodies read the extended theme through getExtendedTheme, so they depend on the surrounding
 * MaterialTheme.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.containers.ContainersKt;
import at.melnemex.mbanking.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Each instance runs one of several compose lambdas, chosen by index.
public final class DropDownItemLambdas implements Function2 {
    public static final DropDownItemLambdas previewHintLabel = new DropDownItemLambdas(0);
    public static final DropDownItemLambdas previewOptionOne = new DropDownItemLambdas(1);
    public static final DropDownItemLambdas previewOptionTwo = new DropDownItemLambdas(2);
    public static final DropDownItemLambdas previewOptionThree = new DropDownItemLambdas(3);
    public static final DropDownItemLambdas previewSelectedLabel = new DropDownItemLambdas(4);
    public static final DropDownItemLambdas previewTitleLabel = new DropDownItemLambdas(5);
    public static final DropDownItemLambdas previewPlaceholderLabel = new DropDownItemLambdas(6);
    /**
     * itemLambda in ComposableSingletonsDropDownItemKt wraps this instance, and its body renders
     * that class's toolbarLambda, so the two classes refer to each other.
     */
    public static final DropDownItemLambdas previewContainer = new DropDownItemLambdas(7);
    public static final DropDownItemLambdas emptySnackbarContent = new DropDownItemLambdas(8);
    public static final DropDownItemLambdas searchLeadingIcon = new DropDownItemLambdas(9);
    public static final DropDownItemLambdas searchClearIcon = new DropDownItemLambdas(10);
    public static final DropDownItemLambdas toolbarCloseIcon = new DropDownItemLambdas(11);
    public static final DropDownItemLambdas toolbarBackIcon = new DropDownItemLambdas(12);
    public static final DropDownItemLambdas infoBoxBackgroundColor = new DropDownItemLambdas(13);
    public static final DropDownItemLambdas infoBoxContentColor = new DropDownItemLambdas(14);
    /**
     * Set once by the constructor, it picks the switch branch that invoke runs; any value outside
     * 0 to 13 falls to the default branch.
     */
    public final int index;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Number, so callers must pass them in that
        // order; other argument types throw ClassCastException.
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The replace group keyed by this constant brackets the body so the Composer can
                // match this call site across recompositions; start and end must pair, or the
                // group structure is left unbalanced.
                composer.startReplaceGroup(1241709078);
                // Only the start event uses this cached flag; the end event checks the tracing
                // state again on its own.
                boolean isTraceInProgress = ComposerKt.isTraceInProgress();
                if (isTraceInProgress) {
                    ComposerKt.traceEventStart(1241709078, intValue, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:410)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // There is no skip check, because a skipped body would have no string to hand
                // back; index 0 yields test1.
                return "test1";
            }
            // Indices 1, 2 and 3 give test1, test2 and test3, so the three option fields each
            // carry a distinct value.
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                composer2.startReplaceGroup(-1363403364);
                boolean isTraceInProgress2 = ComposerKt.isTraceInProgress();
                if (isTraceInProgress2) {
                    ComposerKt.traceEventStart(-1363403364, intValue2, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:385)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return "test1";
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                composer3.startReplaceGroup(775436509);
                boolean isTraceInProgress3 = ComposerKt.isTraceInProgress();
                if (isTraceInProgress3) {
                    ComposerKt.traceEventStart(775436509, intValue3, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:386)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return "test2";
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                composer4.startReplaceGroup(-1380690914);
                boolean isTraceInProgress4 = ComposerKt.isTraceInProgress();
                if (isTraceInProgress4) {
                    ComposerKt.traceEventStart(-1380690914, intValue4, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:387)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceGroup();
                return "test3";
            }
            // Indices 4, 5 and 6 all return test1 as well, so the selected, title and placeholder
            // labels read the same as the hint label from index 0.
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                composer5.startReplaceGroup(-468121965);
                boolean isTraceInProgress5 = ComposerKt.isTraceInProgress();
                if (isTraceInProgress5) {
                    ComposerKt.traceEventStart(-468121965, intValue5, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:394)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer5.endReplaceGroup();
                return "test1";
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                composer6.startReplaceGroup(-828581676);
                boolean isTraceInProgress6 = ComposerKt.isTraceInProgress();
                if (isTraceInProgress6) {
                    ComposerKt.traceEventStart(-828581676, intValue6, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:400)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer6.endReplaceGroup();
                return "test1";
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                composer7.startReplaceGroup(-1189041387);
                boolean isTraceInProgress7 = ComposerKt.isTraceInProgress();
                if (isTraceInProgress7) {
                    ComposerKt.traceEventStart(-1189041387, intValue7, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-3.<anonymous>.<anonymous> (DropDownItem.kt:409)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer7.endReplaceGroup();
                return "test1";
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                // Skips the body when the low two flag bits equal 2 and the Composer reports it
                // may skip: intValue 2 or 6 skips, while 0, 1 or 3 runs the body.
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1094014164, intValue8, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-4.<anonymous> (DropDownItem.kt:378)");
                    }
                    // The last argument, 15 (1+2+4+8), sets the default bits for the first four
                    // parameters, so baseContainer uses its own defaults and the false, false,
                    // null and 0.0f passed here are ignored; toolbarLambda supplies the content.
                    ContainersKt.baseContainer(false, false, null, 0.0f, ComposableSingletonsDropDownItemKt.toolbarLambda, composer8, 24576, 15);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned whether or not the body was skipped.
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                // Index 8 has an empty body: after the skip check and tracing it emits nothing, so
                // callers get a content lambda that draws nothing.
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(102246756, intValue9, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$SnackbarsKt.lambda-3.<anonymous> (Snackbars.kt:377)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-600206448, intValue10, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$ToolAppbarKt.lambda-1.<anonymous> (ToolAppbar.kt:452)");
                    }
                    // The tint comes from toolbarIconTint, read from the extended theme during
                    // composition, so the icon follows the current theme rather than a fixed
                    // color.
                    AppIcons.INSTANCE.search(null, ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer10, MaterialTheme.$stable).toolbarIconTint(), null, composer10, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1592307345, intValue11, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$ToolAppbarKt.lambda-2.<anonymous> (ToolAppbar.kt:464)");
                    }
                    AppIcons.INSTANCE.close(null, ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer11, MaterialTheme.$stable).toolbarIconTint(), null, composer11, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 11 draws the same close icon as index 10 but under a different group key, so
            // the Composer tracks the two as separate call sites.
            case 11: {
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(838577562, intValue12, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$ToolAppbarKt.lambda-3.<anonymous> (ToolAppbar.kt:585)");
                    }
                    AppIcons.INSTANCE.close(null, ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer12, MaterialTheme.$stable).toolbarIconTint(), null, composer12, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 12 is the only branch that draws the back icon.
            case 12: {
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(813830799, intValue13, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$ToolAppbarKt.lambda-4.<anonymous> (ToolAppbar.kt:632)");
                    }
                    AppIcons.INSTANCE.back(null, ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer13, MaterialTheme.$stable).toolbarIconTint(), null, composer13, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                // Index 13 and the default branch open a replace group and return a boxed Color,
                // so callers receive an Object that has to be unboxed back to the packed long.
                composer14.startReplaceGroup(1065026569);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1065026569, intValue14, -1, "at.melnemex.mbanking.ui.component.InfoBoxProperties.<init>.<anonymous> (InfoBox.kt:50)");
                }
                long backgroundColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer14, MaterialTheme.$stable).infoBoxBackground();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer14.endReplaceGroup();
                // infoBoxBackground yields a packed color long, and Color.box_impl wraps it
                // because a Function2 can only return an object.
                return Color.box_impl(backgroundColor);
            }
            // This branch catches index 14 and any other value not matched above, and returns the
            // info-box content color.
            default: {
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                composer15.startReplaceGroup(-1195094044);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1195094044, intValue15, -1, "at.melnemex.mbanking.ui.component.InfoBoxProperties.<init>.<anonymous> (InfoBox.kt:56)");
                }
                long contentColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer15, MaterialTheme.$stable).infoBoxContent();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer15.endReplaceGroup();
                return Color.box_impl(contentColor);
            }
        }
    }

    /**
     * Any int is accepted; indices 0 to 13 have dedicated branches, and every other value runs the
     * content-color branch.
     */
    public DropDownItemLambdas(int i) {
        this.index = i;
    }
}
