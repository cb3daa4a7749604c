/*
 * Re-runs IndicatorWormCustom with the modifier, count, selected index and defaults mask captured
 * at construction. It takes the Composer from the first argument and sets bit 0 of the changed
 * mask through updateChangedFlags.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorWormCustomUpdater implements Function2 {

  public final Modifier modifier;

  public final int count;
  public final int selected;
  public final int changed;
  /**
   * Defaults mask of the original call, forwarded unchanged.
   */
  public final int defaults;

  public IndicatorWormCustomUpdater(Modifier modifier, int count, int selected, int changed, int defaults) {
    this.modifier = modifier;
    this.count = count;
    this.selected = selected;
    this.changed = changed;
    this.defaults = defaults;
  }

  public Object invoke(Object p0, Object p1) {
    IndicatorWormCustomKtKt.IndicatorWormCustom(modifier, count, selected, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }
}
