/*
 * Re-runs either CustomStickyHeader or InputTextField's ErrorLabel with the text and flag captured
 * at construction, and kind makes the choice. Both branches cast the Composer, ignore the numeric
 * argument, and set bit 0 of the stored changed mask through updateChangedFlags.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.ui.component.textfields.InputTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickyHeaderOrErrorLabelLambda implements Function2 {

  public final String text;
  public final boolean flag;
  public final int changed;
  public final int kind;

  /**
   * The constructor order is text, changed, kind, flag, while both callees take text and then
   * flag.
   */
  public StickyHeaderOrErrorLabelLambda(String text, int changed, int kind, boolean flag) {
    this.kind = kind;
    this.text = text;
    this.flag = flag;
    this.changed = changed;
  }

  public Object invoke(Object p0, Object p1) {
    Composer composer;
    int updateChangedFlags;
    // Kind 0 gives the sticky header; every other value gives the error label.
    switch (kind) {
      case 0: composer = (Composer)p0;
        ((Number)p1).intValue();
        updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StickyHeaderKt.CustomStickyHeader(text, flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
      default: composer = (Composer)p0;
        ((Number)p1).intValue();
        updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        InputTextFieldKt.ErrorLabel(text, flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
  }
}
