/*
 * Stores the arguments for one of two dropdown composables in DropDownItemKt and replays that call
 * when invoked with a Composer and flags. The constructor picks the target: a Function2 content
 * leads to SelectItemButton and a Function3 content leads to BaseDropDownLayout. The two
 * constructors take index and enabled in swapped order, and invoke passes them back in the order
 * each target expects.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalComposable implements Function2 {
  public final Modifier modifier;
  public final String text;
  /**
   * Typed as the common Function supertype because it holds either a Function2 or a Function3;
   * invoke casts it according to switching_field.
   */
  public final Function content;
  public final boolean enabled;
  public final int index;
  public final Function0 callback;
  public final int changedFlags;
  // Selects which composable this lambda calls.
  public final int switching_field;

  public ConditionalComposable(
      Modifier modifier,
      String text,
      Function2 content,
      int index,
      boolean enabled,
      Function0 callback,
      int changedFlags) {

    this.switching_field = 0;
    this.modifier = modifier;
    this.text = text;
    this.content = content;
    this.index = index;
    this.enabled = enabled;
    this.callback = callback;
    this.changedFlags = changedFlags;
  }

  public ConditionalComposable(
      Modifier modifier,
      String text,
      kotlin.jvm.functions.Function3 content,
      boolean enabled,
      int index,
      Function0 callback,
      int changedFlags) {

    this.switching_field = 1;
    this.modifier = modifier;
    this.text = text;
    this.content = content;
    this.enabled = enabled;
    this.index = index;
    this.callback = callback;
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
        // A fixed 0 is passed as the final argument here, while BaseDropDownLayout in the other
        // branch takes no such argument.
        DropDownItemKt.SelectItemButton(this.modifier, this.text,
            (Function2) this.content, this.index, this.enabled,
            this.callback, composer, updatedFlags, 0);
        break;
      }
      default: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Same forced-flag step as the first branch; in both branches the flags argument of invoke
        // is cast and then ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1);
        DropDownItemKt.BaseDropDownLayout(this.modifier, this.text,
            (kotlin.jvm.functions.Function3) this.content, this.enabled, this.index,
            this.callback, composer, updatedFlags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
