/*
 * Draws the snackbar close icon, the sharp Clear vector labelled with the app_button_close string,
 * as a stateless singleton that SnackbarLambdas.closeIconLambda wraps.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.sharp.ClearKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarCloseIconLambda implements Function2 {

  public static final SnackbarCloseIconLambda INSTANCE = new SnackbarCloseIconLambda();

  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer)p0;
    int i1 = ((Number)p1).intValue();
    {
      // The low two bits of the mask equal 2 when nothing changed, as with 2 or 6. In that case,
      // if the composer allows skipping, the group is skipped and nothing is drawn.
      if ((i1 & 3) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1915614125, i1, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$SnackbarsKt.lambda-2.<anonymous> (Snackbars.kt:361)");
      }
      // Default mask 12 sets bits 2 and 3, so the null modifier and the 0L tint are replaced by
      // the icon's defaults.
      IconKt.Icon_ww6aTOc(ClearKt.getClear(Icons.Sharp.INSTANCE), StringResources_androidKt.stringResource(R.string.app_button_close, composer, 0), null, 0L, composer, 0, 12);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      return Unit.INSTANCE;
    }
  }
}
