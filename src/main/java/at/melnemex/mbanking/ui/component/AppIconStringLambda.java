/*
 * Re-runs one of four untinted AppIcons composables with the modifier and description captured at
 * construction, and kind makes the choice. Each branch casts the Composer, ignores the numeric
 * argument, and sets bit 0 of the stored changed mask before normalising it with
 * updateChangedFlags.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIconStringLambda implements Function2 {

  public final AppIcons icons;
  public final Modifier modifier;
  public final String description;
  public final int changed;
  public final int kind;

  /**
   * The argument order differs from the field order: kind comes last, after the changed mask.
   */
  public AppIconStringLambda(AppIcons icons, Modifier modifier, String description, int changed, int kind) {
    this.kind = kind;
    this.icons = icons;
    this.modifier = modifier;
    this.description = description;
    this.changed = changed;
  }

  public Object invoke(Object composer, Object i) {
    // Kinds 0, 1 and 2 pick firstIcon, secondIcon and thirdIcon; every other value, for example 3
    // or 7, goes to fourthIcon.
    switch (kind) {
      case 0: Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        icons.firstIcon(modifier, description, composer2, updateChangedFlags);
        return Unit.INSTANCE;
      case 1: Composer composer3 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        icons.secondIcon(modifier, description, composer3, updateChangedFlags2);
        return Unit.INSTANCE;
      case 2: Composer composer4 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        icons.thirdIcon(modifier, description, composer4, updateChangedFlags3);
        return Unit.INSTANCE;
      // Catches every kind not listed above.
      default: Composer composer5 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        icons.fourthIcon(modifier, description, composer5, updateChangedFlags4);
        return Unit.INSTANCE;
    }
  }
}
