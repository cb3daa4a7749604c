/*
 * Re-runs ContactInitialAvatar with the modifier, initials, color, size and text style captured at
 * construction. It takes the Composer from the first argument and passes the stored changed mask
 * through updateChangedFlags with bit 0 set. The second argument is never read.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactInitialAvatarUpdater implements Function2 {

  public final Modifier modifier;

  public final String initials;
  /**
   * A boxed Color object, unlike the packed long colors used by the icon lambdas.
   */
  public final Color color;
  public final float size;
  public final TextStyle textStyle;
  public final int changed;

  public ContactInitialAvatarUpdater(Modifier modifier, String initials, Color color, float size, TextStyle textStyle, int changed) {
    this.modifier = modifier;
    this.initials = initials;
    this.color = color;
    this.size = size;
    this.textStyle = textStyle;
    this.changed = changed;
  }

  public Object invoke(Object p0, Object p1) {
    ContactInitialAvatarKt.ContactInitialAvatar(modifier, initials, color, size, textStyle, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }
}
