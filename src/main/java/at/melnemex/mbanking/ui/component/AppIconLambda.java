/*
 * Re-runs one of nine tinted AppIcons composables with the arguments captured at construction, and
 * the kind field chooses which one. Each invoke casts the first argument to the Composer, reads
 * and ignores the second, and passes the stored changed mask through
 * RecomposeScopeImplKt.updateChangedFlags with its lowest bit set. No field changes after
 * construction, so repeated invocations draw the same icon with the same modifier, color and
 * description.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIconLambda implements Function2 {

  /**
   * Selects the icon: 0 through 7 map to the first through eighth tinted icon, and any other
   * value, such as 8 or -1, falls to ninthTintedIcon.
   */
  public final int kind;
  public final AppIcons icons;

  public final Modifier modifier;
  /**
   * Color as a packed long, passed unchanged to the icon.
   */
  public final long color;
  public final String description;
  /**
   * Changed mask from the original call; invoke ORs in bit 0 before reuse, so a stored 4 becomes
   * 5.
   */
  public final int changed;

  public AppIconLambda(AppIcons icons, Modifier modifier, long color, String description, int changed, int kind) {
    this.kind = kind;
    this.icons = icons;
    this.modifier = modifier;
    this.color = color;
    this.description = description;
    this.changed = changed;
  }

  /**
   * The first argument must be a Composer and the second a Number, or the casts throw
   * ClassCastException; the number's value is not used.
   */
  public Object invoke(Object composer, Object i) {
    switch (kind) {
      case 0: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.firstTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.secondTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.thirdTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.fourthTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 4: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.fifthTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 5: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.sixthTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 6: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.seventhTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 7: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.eighthTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      // Reached for every kind outside 0..7, not only 8.
      default: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        icons.ninthTintedIcon(modifier, color, description, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
    }
  }

}
