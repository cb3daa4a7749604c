/*
 * Supplies two composable bodies for the alert dialog, both reading the shared
 * AlertDialogProperties: variant 0 draws the dialog's own content, and any other variant draws the
 * button row. Each body first runs the Compose skip check, wraps its work in optional trace
 * events, and skips to the group end when it may skip. The button row shows a negative text button
 * only when a negative label is set, and it always shows a positive one. Their click actions are
 * remembered DialogDismissAction instances, rebuilt only when the dialog properties change.
 */
package at.melnemex.mbanking.ui.component.dialog;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable parts of the alert dialog: its content and its negative and positive buttons.
 */
public final class DialogButtonsContent implements Function2 {

    public final AlertDialogProperties $dialog;
    public final int $r8$classId;

    public DialogButtonsContent(AlertDialogProperties dialog, int classId) {
        this.$r8$classId = classId;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // This is the standard Compose skip test: when the low two bits equal 2 and the
                // composer is skipping, nothing this lambda reads has changed, so the group is
                // skipped; any other combination runs the body.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2115106278, intValue, -1, "at.melnemex.mbanking.ui.component.dialog.AlertDialogBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialogs.kt:231)");
                    }
                    // Content is invoked with changed flags of 0, giving it no change information,
                    // so it decides for itself whether it can skip.
                    this.$dialog.content.invoke(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1077266814, intValue, -1, "at.melnemex.mbanking.ui.component.dialog.AlertDialogBox.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialogs.kt:248)");
                    }
                    // The replace group around the optional negative button keeps the slot layout
                    // stable whether or not that button is present. Toggling textNegative then
                    // replaces this group instead of shifting the positive button's remembered
                    // state.
                    composer.startReplaceGroup(-1032916631);
                    if (this.$dialog.textNegative != null) {
                        composer.startReplaceGroup(-1032913959);
                        boolean changed = composer.changed(this.$dialog);
                        AlertDialogProperties alertDialogProperties = this.$dialog;
                        Object rememberedValue = composer.rememberedValue();
                        // Remember pattern: a new action is built when the dialog properties
                        // changed or nothing is stored yet; otherwise the cached action is reused
                        // across recompositions.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            // Variant 1 dismisses the dialog and then runs onNegative.
                            rememberedValue = new DialogDismissAction(alertDialogProperties, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-511166170, true, new AlertDialogButtonText(this.$dialog, 0), composer, 54), composer, 805306368, 510);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1032894036);
                    boolean changed = composer.changed(this.$dialog);
                    AlertDialogProperties alertDialogProperties = this.$dialog;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Variant 2 dismisses the dialog and then runs onPositive.
                        rememberedValue = new DialogDismissAction(alertDialogProperties, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-5753055, true, new AlertDialogButtonText(this.$dialog, 1), composer, 54), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
