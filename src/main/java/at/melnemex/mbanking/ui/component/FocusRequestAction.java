/*
 * A no-argument action that clears a text input through its callback and then requests focus on
 * the given FocusRequester.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusRequestAction implements Function0 {
  public final int switching_field;
  public final Function1 onClear;
  public final FocusRequester focusRequester;

  public FocusRequestAction(
      Function1 onClear,
      FocusRequester focusRequester,
      int variant) {
    this.switching_field = variant;
    this.onClear = onClear;
    this.focusRequester = focusRequester;
  }

  @Override
  public final Object invoke() {
    // Both variant values run the same two steps in the same order, clearing before requestFocus,
    // so the focus request always follows the clear.
    switch (switching_field) {
      case 0:
        onClear.invoke("");
        focusRequester.requestFocus();
        return Unit.INSTANCE;
      default:
        onClear.invoke("");
        focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
  }
}
