/*
 * Draws the leading toolbar icon, either a drawer icon when the app bar state asks for one or a
 * back icon otherwise, both tinted with the stored color.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.ui.states.AppBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLayoutContent implements Function2 {
  public final AppBarState uiState;
  public final long tint;

  public ToolbarLayoutContent(AppBarState uiState, long tint) {
    this.uiState = uiState;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object composerValue, Object flagsValue) {
    Composer composer = (Composer) composerValue;
    int intValue = ((Number) flagsValue).intValue();
    // When the low two bits equal 2 and the composer is skipping, the whole group is skipped; for
    // example, flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3 and always draw.
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(783361107, intValue, -1, "at.melnemex.mbanking.ui.component.DefaultToolbarLayout.<anonymous>.<anonymous> (ToolAppbar.kt:268)");
      }
      boolean showDrawerIcon = this.uiState.showDrawerIcon;
      AppIcons icons = AppComponents.icons;
      if (showDrawerIcon) {
        // Each branch opens its own replace group key, so a change of showDrawerIcon replaces one
        // icon's group with the other's.
        composer.startReplaceGroup(-1265352257);
        icons.drawerIcon(Modifier.Companion, this.tint, null, composer, 3078);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1265253770);
        icons.backIcon(null, this.tint, null, composer, 3072);
        composer.endReplaceGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
