/*
 * A two-argument function object whose kind field picks one of two composable bodies. Both draw
 * PfmSettingsScreen and differ only in trace key and label; PfmComposableSingletons wraps the two
 * shared instances.
 */
package at.melnemex.mbanking.fragments.pfm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PfmSettingsLambda implements kotlin.jvm.functions.Function2 {
  public static final PfmSettingsLambda first = new PfmSettingsLambda(0);

  public static final PfmSettingsLambda second = new PfmSettingsLambda(1);

  /**
   * 0 selects the first case; any other value, such as 1 for second, falls through to default.
   */
  public final int kind;

  public PfmSettingsLambda(int i) {this.kind = i;}

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the low two bits of the int argument equal 2 and the composer is
        // skipping. For example, 6 & 3 = 2 skips, while 5 & 3 = 1 always runs the body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1141006794, intValue, -1, "at.melnemex.mbanking.fragments.pfm.ComposableSingletons$PFMSettingsFragmentKt.lambda-1.<anonymous> (PFMSettingsFragment.kt:36)");
          }
          com.google.mlkit.vision.common.internal.CommonUtilsKt.PfmSettingsScreen(composer, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // Nothing changed, so the composer jumps past this group's contents.
          composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Number) obj2).intValue();
        if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1011244843, intValue2, -1, "at.melnemex.mbanking.fragments.pfm.ComposableSingletons$PFMSettingsFragmentKt.lambda-2.<anonymous> (PFMSettingsFragment.kt:80)");
          }
          com.google.mlkit.vision.common.internal.CommonUtilsKt.PfmSettingsScreen(composer2, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer2.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
