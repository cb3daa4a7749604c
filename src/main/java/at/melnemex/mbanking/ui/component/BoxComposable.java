/*
 * Replays one of two toolbar composables from stored arguments when invoked with a Composer and
 * flags. The constructor decides which: the one taking a BoxScopeInstance sets switching_field to
 * 0 and leads to ToolAppbarKt.toolbarTitle, and the one taking callbacks sets it to 1 and leads to
 * searchToolbarWithBack. Two Object fields are shared by both variants, so their runtime type
 * depends on which constructor ran.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoxComposable implements Function2 {
  public final int changedFlags;
  // Holds the box scope (variant 0) or the query callback (variant 1).
  public final Object scopeOrOnQueryChange;
  public final String text;
  // Holds the title state (variant 0) or the close callback (variant 1).
  public final Object stateOrOnClose;
  /**
   * 0 for the title variant, 1 for the search variant; invoke casts the shared fields by this
   * value, so it must match the constructor that filled them.
   */
  public final int switching_field;

  public BoxComposable(
      BoxScopeInstance boxScopeInstance, String text, State state,
      int changedFlags) {
    this.switching_field = 0;
    this.scopeOrOnQueryChange = boxScopeInstance;
    this.text = text;
    this.stateOrOnClose = state;
    this.changedFlags = changedFlags;
  }

  public BoxComposable(
      String text,
      Function1 clear,
      Function0 onClose,
      int changedFlags) {
    this.switching_field = 1;
    this.text = text;
    this.scopeOrOnQueryChange = clear;
    this.stateOrOnClose = onClose;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerValue, Object flagsValue) {
    switch (this.switching_field) {
      case 0: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1);
        ToolAppbarKt.toolbarTitle((BoxScopeInstance) this.scopeOrOnQueryChange, this.text,
            (State) this.stateOrOnClose, composer, updatedFlags);
        break;
      }
      // Any value other than 0 takes this branch, where the shared fields must hold a Function1
      // and a Function0 or the casts throw ClassCastException.
      default: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1);
        ToolAppbarKt.searchToolbarWithBack(this.text, (Function1) this.scopeOrOnQueryChange,
            (Function0) this.stateOrOnClose,
            composer, updatedFlags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
