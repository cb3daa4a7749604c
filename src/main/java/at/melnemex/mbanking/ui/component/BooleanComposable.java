/*
 * Holds the arguments of one ProgressbarKt.LoadingCircular call and replays that call when invoked
 * as a two-argument function with a Composer and flags, so the same indicator can be composed
 * again from this object alone.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanComposable implements Function2 {
  public final Modifier modifier;
  public final boolean enabled;
  public final int changedFlags;
  public final int defaultFlags;

  public BooleanComposable(Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerValue, Object flagsValue) {
    Composer composer = (Composer) composerValue;
    ((Integer) flagsValue).getClass();
    // The low bit, which Compose reads as a force flag, is ORed in so the replayed call is not
    // skipped; the flags argument passed to invoke is only cast and otherwise ignored.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    ProgressbarKt.LoadingCircular(this.modifier, this.enabled, composer, updatedFlags, defaultFlags);
    return Unit.INSTANCE;
  }
}
