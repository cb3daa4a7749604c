/*
 * Re-runs one of two tinted AppIcons composables that take a defaults mask, forwarding the
 * captured modifier, color, description and mask. The Composer cast and the read of the number
 * happen once before the switch, so both branches share them.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIconWithDefaultsLambda implements Function2 {

  public final int changed;
  public final AppIcons icons;
  public final Modifier modifier;
  public final String description;
  /**
   * Defaults bitmask from the original call, passed through unchanged rather than recomputed.
   */
  public final int defaults;
  public final int kind;

  public AppIconWithDefaultsLambda(AppIcons icons, Modifier modifier, long color, String description, int changed, int defaults, int kind) {
    this.kind = kind;
    this.icons = icons;
    this.modifier = modifier;
    this.color = color;
    this.description = description;
    this.changed = changed;
    this.defaults = defaults;
  }

  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer)p0;
    ((Number)p1).intValue();
    // Kind 0 selects firstTintedIconWithDefaults; any other value selects the second variant.
    switch (kind) {
      case 0: {
        icons.firstTintedIconWithDefaults(modifier, color, description, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
      }
      default: {
        icons.secondTintedIconWithDefaults(modifier, color, description, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
      }
    }
  }

  public final long color;
}
