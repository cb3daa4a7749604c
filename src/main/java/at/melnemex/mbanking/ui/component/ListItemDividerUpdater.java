/*
 * Re-runs DividersKt.ListItemDivider with the captured modifier and defaults mask. It passes the
 * first argument as the Composer and the stored changed mask with bit 0 set via
 * updateChangedFlags; the second argument is not read.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemDividerUpdater implements Function2 {

  public final Modifier modifier;
  public final int changed;
  public final int defaults;

  public ListItemDividerUpdater(Modifier modifier, int changed, int defaults) {
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  public Object invoke(Object p0, Object p1) {
    DividersKt.ListItemDivider(modifier, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }
}
