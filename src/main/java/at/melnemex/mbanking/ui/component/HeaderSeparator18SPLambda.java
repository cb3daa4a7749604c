/*
 * Re-runs HeaderSeparator18SP with the modifier, width, text, flag and defaults mask captured at
 * construction. Invoke casts the first argument to Composer, reads and ignores the second, and
 * sets bit 0 of the stored changed mask before normalising it with updateChangedFlags.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderSeparator18SPLambda implements Function2 {

  public final Modifier modifier;
  public final float width;
  public final boolean flag;
  public final String text;
  public final int changed;
  public final int defaults;

  /**
   * Text comes before flag in both the constructor and the call, matching the callee's parameter
   * order; defaults is forwarded unchanged.
   */
  public HeaderSeparator18SPLambda(
          Modifier modifier,
          float width,
          String text,
          boolean flag,
          int changed,
          int defaults
  ) {
    this.modifier = modifier;
    this.width = width;
    this.text = text;
    this.flag = flag;
    this.changed = changed;
    this.defaults = defaults;
  }


  public Object invoke(Object composer, Object i) {
    Composer composer2 = (Composer) composer;
    ((Number) i).intValue();
    HeaderSeparatorKt.HeaderSeparator18SP(
            modifier,
            width,
            text,
            flag,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(
                    changed | 1
            )
            ,
            defaults
    );
    return Unit.INSTANCE;
  }
}
