/*
 * Provides two toolbar composable bodies in one Function2 class, chosen by the constructor that
 * builds the instance. Passing the callback first selects variant 0, which renders an IconButton
 * whose click runs a remembered FocusRequestAction. Passing the FocusRequester first selects
 * variant 1, which hands both values to clearTextIcon. Both variants share the focus requester and
 * the text-change callback, and both skip when the flags and the Composer allow it.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.k_2;

public final class SearchToolbarLambda implements Function2 {
    // Selects which of the two toolbar lambdas this instance runs.
    public final int variant;
    public final FocusRequester focusRequester;
    public final k_2 onTextChange;

    public SearchToolbarLambda(FocusRequester focusRequester, k_2 onTextChange) {
        this.variant = 1;
        this.focusRequester = focusRequester;
        this.onTextChange = onTextChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(777015668, intValue, -1, "at.melnemex.mbanking.ui.component.SearchToolbar.<anonymous>.<anonymous> (ToolAppbar.kt:461)");
                    }
                    composer.startReplaceGroup(-1431869895);
                    // Only onTextChange is compared, so the cached click action is rebuilt on
                    // first composition or when that callback changes; a different focusRequester
                    // on its own does not rebuild it.
                    boolean changed = composer.changed(this.onTextChange);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FocusRequestAction(this.onTextChange, this.focusRequester, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // 30 (2+4+8+16) leaves modifier, enabled, colors and interactionSource at
                    // their IconButton defaults, so the null and false given are ignored, and
                    // clearIcon supplies the button content.
                    IconButtonKt.IconButton(onClick, null, false, null, null, ToolbarIconResources.clearIcon, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-393206105, intValue2, -1, "at.melnemex.mbanking.ui.component.SearchToolbar.<anonymous>.<anonymous> (ToolAppbar.kt:521)");
                    }
                    // Variant 1 does no remembering of its own and passes both captured values
                    // straight to clearTextIcon.
                    ToolAppbarKt.clearTextIcon(this.focusRequester, this.onTextChange, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The same parameter types in reverse order select variant 0, so swapping the argument order
     * at a call site changes which body runs without any compile error.
     */
    public SearchToolbarLambda(k_2 onTextChange, FocusRequester focusRequester) {
        this.variant = 0;
        this.onTextChange = onTextChange;
        this.focusRequester = focusRequester;
    }
}
