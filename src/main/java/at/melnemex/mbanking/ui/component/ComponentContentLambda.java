/*
 * Re-runs one of three composables that each take a single Function1 content argument:
 * WebViewComposables.SystemBroadcastReceiver, IBANTargetOverlay or QRCodeTargetOverlay. The kind
 * fixed at construction picks the target. Every call forwards the stored content and sets bit 0 of
 * the changed mask through updateChangedFlags.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.ui.component.camera.IBANTargetOverlayKt;
import at.melnemex.mbanking.ui.component.camera.QRCodeTargetOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentContentLambda implements Function2 {

  public final int kind;
  public final Function1 content;

  public final int changed;

  /**
   * The constructor order is changed, kind, content, which is unlike the field order.
   */
  public ComponentContentLambda(int changed, int kind, Function1 content) {
    this.kind = kind;
    this.content = content;
    this.changed = changed;
  }

  public Object invoke(Object composer, Object i) {
    // Kind 0 goes to SystemBroadcastReceiver and 1 to IBANTargetOverlay; anything else, for
    // example 2, goes to QRCodeTargetOverlay.
    switch (kind) {
      case 0: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        WebViewComposables.SystemBroadcastReceiver(content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        IBANTargetOverlayKt.IBANTargetOverlay(content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
      default: {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        QRCodeTargetOverlayKt.QRCodeTargetOverlay(content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1
        ));
        return Unit.INSTANCE;
      }
    }
  }

}
