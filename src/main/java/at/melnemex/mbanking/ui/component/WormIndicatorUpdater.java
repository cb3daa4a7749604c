/*
 * Re-runs WormIndicator with the index, pager state, modifier, dot size, spacing and color
 * captured at construction. It takes the Composer from the first argument and sets bit 0 of the
 * changed mask through updateChangedFlags. The second argument is not read.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WormIndicatorUpdater implements Function2 {

  /**
   * Passed as the first argument, ahead of the shared PagerState.
   */
  public final int index;
  public final PagerState pagerState;

  public final Modifier modifier;
  public final float dotSize;
  public final float spacing;
  /**
   * Color as a packed long, forwarded unchanged.
   */
  public final long color;
  public final int changed;

  public WormIndicatorUpdater(int index, PagerState pagerState, Modifier modifier, float dotSize, float spacing, long color, int changed) {
    this.index = index;
    this.pagerState = pagerState;
    this.modifier = modifier;
    this.dotSize = dotSize;
    this.spacing = spacing;
    this.color = color;
    this.changed = changed;
  }

  public Object invoke(Object p0, Object p1) {
    WormIndicatorKt.WormIndicator(index, pagerState, modifier, dotSize, spacing, color, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }
}
